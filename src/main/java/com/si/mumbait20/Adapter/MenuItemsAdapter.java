/*
 * Supplies the rows of a menu list: each MenuItemData becomes one inflated row that shows its
 * displayName and an icon chosen from its menuId. getView inflates a row only when the list has no
 * recycled view to hand back. It keeps that row's child views in a ViewHolder stored as the row's
 * tag, so later calls reuse the holder instead of searching the layout again.
 */
package com.si.mumbait20.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.si.mumbait20.R;
import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.common.MenuItemData;

import java.util.ArrayList;

public class MenuItemsAdapter extends BaseAdapter {
    ArrayList<MenuItemData> mItemList;
    Context mContext;
    /**
     * The list is kept by reference, not copied, so changes to it show up once the list view is
     * told to refresh; a null list makes getCount throw a NullPointerException.
     */
    public MenuItemsAdapter(Context context, ArrayList<MenuItemData> itemList){
        this.mContext = context;
        this.mItemList = itemList;
    }
    @Override
    public int getCount() {
        return mItemList.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, because the list view adds the returned view itself.
            convertView = inflater.inflate(R.layout.menu_list_item, parent, false);

            holder.itemName = (TextView) convertView.findViewById(R.id.menu_item_txt);
            holder.itemIcon = (ImageView) convertView.findViewById(R.id.menu_img);
            holder.menuItemContainer = (RelativeLayout) convertView.findViewById(R.id.menu_item_container);
            // The typeface is set only at inflation because a recycled row keeps it.
            holder.itemName.setTypeface(FontTypeSingleton.getInstance(mContext).getMedium());
            holder.nextArrow = (ImageView) convertView.findViewById(R.id.indicator_img);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Text and icon are set on every call because a recycled row still shows the item it
        // displayed last.
        holder.itemName.setText(mItemList.get(position).displayName);

        menuIcon(mItemList.get(position).menuId, holder.itemIcon);

        return convertView;
    }
    // Picks the menu icon for a menu id; unknown ids get the web icon
    private void menuIcon(int item, ImageView menuImg){
        // Case order does not matter; for example menuId 6 shows menu_standings, while 7 falls
        // through to default.
        switch(item){
            case 2:
                menuImg.setImageResource(R.drawable.menu_news);
                break;
            case 3:
                menuImg.setImageResource(R.drawable.menu_photos);
                break;
            case 4:
                menuImg.setImageResource(R.drawable.menu_videos);
                break;
            case 5:
                menuImg.setImageResource(R.drawable.menu_about);
                break;
            case 6:
                menuImg.setImageResource(R.drawable.menu_standings);
                break;
            case 1:
                menuImg.setImageResource(R.drawable.menu_fixtures);
                break;
            default:
                menuImg.setImageResource(R.drawable.menu_web);
                break;
        }
    }
    public class ViewHolder{
        TextView itemName;
        ImageView itemIcon, nextArrow;
        RelativeLayout menuItemContainer;
    }
}
