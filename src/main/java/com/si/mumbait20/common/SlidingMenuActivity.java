/*
 * Activity that sets up a navigation drawer listing the configured menu items, plus a custom top
 * bar whose controls open and close the drawer. onCreate inflates the layout first, since both
 * init methods look up views in it. A tap on a drawer row reads the item's menuId from
 * Config.MENU_ARRAY_LIST and its name and URL from Config.menuMap. It then closes the drawer and
 * starts the matching screen, passing the display name as the screen name. Items without a fixed
 * screen open their URL in WebActivity.
 */
package com.si.mumbait20.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.si.mumbait20.Adapter.MenuItemsAdapter;
import com.si.mumbait20.FixturesActivity;
import com.si.mumbait20.LatestUpdatesActivity;
import com.si.mumbait20.PhotosActivity;
import com.si.mumbait20.R;
import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.VideosActivity;
import com.si.mumbait20.WebActivity;

public class SlidingMenuActivity extends AppCompatActivity {

    public DrawerLayout mDrawerLayout;
    public LinearLayout mDrawerContainer;

     ListView mMenuListView;
    MenuItemsAdapter mMenuItemsAdapter;
    View mActionbarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidingmenu_layout);
        initNavigationDrawer();
        // Both calls need the content view set above, and the top bar's click handlers use the
        // drawer fields that initNavigationDrawer assigns.
        initActionBar();

    }

    void initNavigationDrawer() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerContainer = (LinearLayout) findViewById(R.id.drawer_container);
        mMenuListView = (ListView) findViewById(R.id.menu_list);

        // The adapter shares the Config list instance itself, so row positions line up with the
        // MENU_ARRAY_LIST indexes used in the click handler.
        mMenuItemsAdapter = new MenuItemsAdapter(this, Config.MENU_ARRAY_LIST);
        mMenuListView.setAdapter(mMenuItemsAdapter);

        mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any failure in the lookups or launches, such as a menuId with no menuMap entry,
                // is caught and logged instead of ending the activity.
                try {
                    int menuId=Config.MENU_ARRAY_LIST.get(position).menuId;
                    String screen=Config.menuMap.get(menuId).getDisplayName();
                    String webUrl=Config.menuMap.get(menuId).getWebUrl();
                    // Menu ids: 1 fixtures, 2 latest updates, 3 photos, 4 videos, others open their URL
                    if(menuId== 1)
                    {
                        // The drawer is closed before the new screen starts, so it does not stay
                        // open behind it.
                        if (mDrawerLayout.isDrawerOpen(mDrawerContainer))
                            mDrawerLayout.closeDrawer(mDrawerContainer);
                        Intent intent=new Intent(SlidingMenuActivity.this, FixturesActivity.class);
                        intent.putExtra(MumbaiT20.SCREEN_NAME,screen);
                        startActivity(intent);

                    }
                    else if(menuId== 2){

                        if (mDrawerLayout.isDrawerOpen(mDrawerContainer))
                            mDrawerLayout.closeDrawer(mDrawerContainer);
                        Intent intent=new Intent(SlidingMenuActivity.this, LatestUpdatesActivity.class);
                        intent.putExtra(MumbaiT20.SCREEN_NAME,screen);
                        startActivity(intent);
                    }
                    else if(menuId== 3){

                        if (mDrawerLayout.isDrawerOpen(mDrawerContainer))
                            mDrawerLayout.closeDrawer(mDrawerContainer);
                        Intent intent=new Intent(SlidingMenuActivity.this, PhotosActivity.class);
                        intent.putExtra(MumbaiT20.SCREEN_NAME,screen);
                        startActivity(intent);
                    }else if(menuId== 4){

                        if (mDrawerLayout.isDrawerOpen(mDrawerContainer))
                            mDrawerLayout.closeDrawer(mDrawerContainer);
                        Intent intent=new Intent(SlidingMenuActivity.this, VideosActivity.class);
                        intent.putExtra(MumbaiT20.SCREEN_NAME,screen);
                        startActivity(intent);
                    }
                    else if(!webUrl.isEmpty()){

                        if (mDrawerLayout.isDrawerOpen(mDrawerContainer))
                            mDrawerLayout.closeDrawer(mDrawerContainer);
                        Intent intent=new Intent(SlidingMenuActivity.this, WebActivity.class);
                        intent.putExtra(WebActivity.WEB_URL,webUrl);
                        // WebActivity receives the URL under its own WEB_URL key, alongside the
                        // screen name.
                        intent.putExtra(MumbaiT20.SCREEN_NAME,screen);

                        startActivity(intent);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    Log.d("MumbaiT20","menu list item click exception");
                }

            }
        });
    }

    public void initActionBar() {

        FrameLayout flTopBar = (FrameLayout) findViewById(R.id.topbar);
        // With attachToRoot true, inflate returns flTopBar itself, so mActionbarView is the top
        // bar frame and the lookups below search the inflated children inside it.
        mActionbarView = LayoutInflater.from(this).inflate(R.layout.actionbar,
                flTopBar, true);
        TextView appTitle = (TextView) mActionbarView
                .findViewById(R.id.appname_text);
        appTitle.setTypeface(FontTypeSingleton.getInstance(this).getRegular());

        // The button and the surrounding layout carry the same toggle, so a tap on either opens a
        // closed drawer or closes an open one.
        Button MenuBtn = (Button) mActionbarView.findViewById(R.id.actionbar_slidingmenu_btn);
        MenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDrawerLayout.isDrawerOpen(mDrawerContainer))
                    mDrawerLayout.closeDrawer(mDrawerContainer);
                else
                    mDrawerLayout.openDrawer(mDrawerContainer);
            }
        });

        RelativeLayout slidingMenuBtn = (RelativeLayout) mActionbarView
                .findViewById(R.id.button_clk_lay);
        slidingMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(mDrawerContainer))
                    mDrawerLayout.closeDrawer(mDrawerContainer);
                else
                    mDrawerLayout.openDrawer(mDrawerContainer);
            }
        });

    }
}
