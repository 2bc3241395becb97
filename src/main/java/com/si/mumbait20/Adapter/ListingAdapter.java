/*
 * Fills a ListView of news, photo or video items, picking one of three row styles by position: row
 * 0 uses the first container, rows 1 to 5 the second, and every later row the third. The other two
 * containers are hidden. Each thumbnail URL is built from a Config template, the item's image path
 * and its file name, and the icon depends on the listing type given to the constructor. The last
 * row shows a "more" label. Tapping it hides the label and calls loadData on the hosting activity,
 * so the Context must be the activity that matches the type.
 */
package com.si.mumbait20.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.si.mumbait20.DataModel.ListingData;
import com.si.mumbait20.LatestUpdatesActivity;
import com.si.mumbait20.PhotosActivity;
import com.si.mumbait20.R;
import com.si.mumbait20.Utils.FontTypeSingleton;
import com.si.mumbait20.Utils.MumbaiT20;
import com.si.mumbait20.Utils.Utils;
import com.si.mumbait20.VideosActivity;
import com.si.mumbait20.common.Config;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter to populate listing data. Used activities Latest updates news,photos
 * and videos
 * 
 */
public class ListingAdapter extends BaseAdapter {

	/**
	 * getCount returns its size and getView indexes it by position, so it must not be null.
	 */
	ArrayList<ListingData> mDataList;
	Context mContext;
	/**
	 * Kept as a field rather than a local, but it only ever refers to the holder of the row being
	 * bound in the current getView call.
	 */
	ViewHolder holder = null;
	/**
	 * Compared, ignoring case, with the LATEST_UPDATES, PHOTOS and VIDEOS constants. Any other
	 * value leaves the icons unset, and the "more" tap then only hides the label.
	 */
	String mListingType;

	/**
	 * Constructor of adapter to get required values
	 * 
	 * @param context
	 *            to get current activity context
	 * @param dataList
	 *            List Of news,photos and videos
	 * @param type
	 *            type of listing
	 */
	public ListingAdapter(Context context, ArrayList<ListingData> dataList,
			String type) {
		mContext = context;
		mDataList = dataList;
		mListingType = type;
	}

	/**
	 * Getting the size of list
	 */
	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * populating data with position in viewholder.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// A new row view is inflated only when none is recycled. All three containers' views are
		// found and their fonts set once, and the holder is stored as the view's tag so recycled
		// rows skip these lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listing_row_layout, arg2,
					false);
			holder.moreText = (TextView) convertView.findViewById(R.id.more_txt);
			holder.firsTypeItemContainer = (LinearLayout) convertView
					.findViewById(R.id.first_type_item_container);
			holder.first_view_assetTitleText = (TextView) convertView
					.findViewById(R.id.first_title_txt);
			holder.first_view_dateText = (TextView) convertView
					.findViewById(R.id.first_date_txt);
			holder.first_view_thumbnail = (ImageView) convertView
					.findViewById(R.id.first_thumbnail);
			holder.first_view_iconImage = (ImageView) convertView
					.findViewById(R.id.first_icon_img);
			holder.secondTypeItemContainer = (LinearLayout) convertView
					.findViewById(R.id.second_type_item_container);
			holder.second_view_assetTitleText = (TextView) convertView
					.findViewById(R.id.title_txt);
			holder.second_view_dateText = (TextView) convertView
					.findViewById(R.id.date_txt);
			holder.second_view_thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			holder.second_view_iconImage = (ImageView) convertView
					.findViewById(R.id.icon_img);
			holder.thirdTypeItemContainer = (LinearLayout) convertView
					.findViewById(R.id.third_type_item_container);
			holder.third_view_assetTitleText = (TextView) convertView
					.findViewById(R.id.third_title_txt);
			holder.third_view_dateText = (TextView) convertView
					.findViewById(R.id.third_date_txt);
			holder.third_view_thumbnail = (ImageView) convertView
					.findViewById(R.id.third_thumbnail);
			holder.third_view_iconImage = (ImageView) convertView
					.findViewById(R.id.third_icon_img);

			holder.first_view_assetTitleText.setTypeface(FontTypeSingleton
					.getInstance(mContext).getBold());
			holder.first_view_dateText.setTypeface(FontTypeSingleton
					.getInstance(mContext).getMedium());
			holder.second_view_assetTitleText.setTypeface(FontTypeSingleton
					.getInstance(mContext).getBold());
			holder.second_view_dateText.setTypeface(FontTypeSingleton
					.getInstance(mContext).getMedium());
			holder.third_view_assetTitleText.setTypeface(FontTypeSingleton
					.getInstance(mContext).getBold());
			holder.third_view_dateText.setTypeface(FontTypeSingleton
					.getInstance(mContext).getMedium());
			holder.moreText.setTypeface(FontTypeSingleton.getInstance(mContext)
					.getBold());
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reset first because a recycled view may have been the last row earlier and still show
		// "more".
		holder.moreText.setVisibility(View.GONE);
		// "more" is shown only on the last row
		if (mDataList.size() > 0
				&& (position == mDataList.size() - 1)) {
			holder.moreText.setVisibility(View.VISIBLE);
		}
		// Position alone picks the style: with 8 items, row 0 uses the first container, rows 1–5
		// the second, and rows 6–7 the third.
		if (position == 0) {
			holder.firsTypeItemContainer.setVisibility(View.VISIBLE);
			holder.secondTypeItemContainer.setVisibility(View.GONE);
			holder.thirdTypeItemContainer.setVisibility(View.GONE);
			holder.first_view_assetTitleText
					.setText(mDataList.get(position).assetTitle);
			holder.first_view_dateText.setText(Utils
					.dateFormat(mDataList.get(position).publishedDate));
			// Every "/0/" in the path collapses to "/"; for example "a/0/b" becomes "a/b". The
			// result then fills "{{image_path}}" in the template, and the file name is appended.
			String imagePath = (mDataList.get(position).imagePath).replace(
					"/0/", "/");

			String image_url = (Config.LISTING_IMAGE_PATH).replace(
					"{{image_path}}", imagePath)
					+ mDataList.get(position).imageFileName;

			if (!image_url.isEmpty()) {
				Picasso.with(mContext).load(image_url)
						.into(holder.first_view_thumbnail);
			}
		} else if (position == 1 || position == 2 || position == 3
				|| position == 4 || position == 5) {
			holder.firsTypeItemContainer.setVisibility(View.GONE);
			holder.thirdTypeItemContainer.setVisibility(View.GONE);
			holder.secondTypeItemContainer.setVisibility(View.VISIBLE);
			holder.second_view_assetTitleText
					.setText(mDataList.get(position).assetTitle);
			holder.second_view_dateText.setText(Utils
					.dateFormat(mDataList.get(position).publishedDate));
			String imagePath = (mDataList.get(position).imagePath).replace(
					"/0/", "/");

			String image_url = (Config.LISTING_IMAGE_PATH).replace(
					"{{image_path}}", imagePath)
					+ mDataList.get(position).imageFileName;

			if (!image_url.isEmpty()) {
				Picasso.with(mContext).load(image_url)
						.into(holder.second_view_thumbnail);
			}

		} else {
			holder.firsTypeItemContainer.setVisibility(View.GONE);
			holder.secondTypeItemContainer.setVisibility(View.GONE);
			holder.thirdTypeItemContainer.setVisibility(View.VISIBLE);
			holder.third_view_assetTitleText
					.setText(mDataList.get(position).assetTitle);
			holder.third_view_dateText.setText(Utils
					.dateFormat(mDataList.get(position).publishedDate));
			String imagePath = (mDataList.get(position).imagePath).replace(
					"/0/", "/");

			String image_url = (Config.LISTING_IMAGE_PATH).replace(
					"{{image_path}}", imagePath)
					+ mDataList.get(position).imageFileName;

			if (!image_url.isEmpty()) {
				Picasso.with(mContext).load(image_url)
						.into(holder.third_view_thumbnail);
			}

		}

		// The icon is set on all three containers, so whichever one is visible shows the type's
		// icon.
		if (mListingType.equalsIgnoreCase(MumbaiT20.LATEST_UPDATES)) {
			holder.first_view_iconImage.setImageResource(R.drawable.news_listing);
			holder.second_view_iconImage.setImageResource(R.drawable.news_listing);
			holder.third_view_iconImage.setImageResource(R.drawable.news_listing);
		} else if (mListingType.equalsIgnoreCase(MumbaiT20.PHOTOS)) {
			holder.first_view_iconImage.setImageResource(R.drawable.photo_listing);
			holder.second_view_iconImage.setImageResource(R.drawable.photo_listing);
			holder.third_view_iconImage.setImageResource(R.drawable.photo_listing);
		} else if (mListingType.equalsIgnoreCase(MumbaiT20.VIDEOS)) {
			holder.first_view_iconImage.setImageResource(R.drawable.video_listing);
			holder.second_view_iconImage.setImageResource(R.drawable.video_listing);
			holder.third_view_iconImage.setImageResource(R.drawable.video_listing);
		}
		// Set on every bind. The cast must match the type: for the PHOTOS type, a Context that is
		// not a PhotosActivity throws ClassCastException.
		holder.moreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				view.setVisibility(View.GONE);
				if (mListingType.equalsIgnoreCase(MumbaiT20.PHOTOS)) {
					((PhotosActivity) mContext).loadData();
				} else if (mListingType.equalsIgnoreCase(MumbaiT20.VIDEOS)) {
					((VideosActivity) mContext).loadData();
				} else if (mListingType.equalsIgnoreCase(MumbaiT20.LATEST_UPDATES)) {
					((LatestUpdatesActivity) mContext).loadData();
				} 
			}
		});

		return convertView;
	}

	/**
	 * Holds one title, date, icon and thumbnail set for each of the three row styles, plus the
	 * shared "more" label.
	 */
	public class ViewHolder {
		LinearLayout firsTypeItemContainer;

		TextView first_view_assetTitleText, first_view_dateText;

		ImageView first_view_iconImage, first_view_thumbnail;

		LinearLayout secondTypeItemContainer;

		TextView second_view_assetTitleText, second_view_dateText;

		ImageView second_view_iconImage, second_view_thumbnail;

		LinearLayout thirdTypeItemContainer;

		TextView third_view_assetTitleText, third_view_dateText;

		ImageView third_view_iconImage, third_view_thumbnail;

		TextView moreText;
	}

}
