/*
 * Turns a listing JSON response into ListingData objects: it reads the "content" object, then its
 * "items" array, and maps each item's snake_case keys onto the matching fields. The class is an
 * eagerly created singleton with no state besides the instance, so calls to dataParse share
 * nothing.
 */
package com.si.mumbait20.DataParsing;

import android.util.Log;

import com.si.mumbait20.DataModel.ListingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListingSingleton {

	/**
	 * Created when the class loads, so getInstance never returns null and needs no locking.
	 */
	private static ListingSingleton singleton = new ListingSingleton();

	 private ListingSingleton()
	 {
	 }

	 public static ListingSingleton getInstance()
	 {
		return singleton;
	 }

	 public ArrayList<ListingData> dataParse(String response)
	 {
		 ArrayList<ListingData> dataArrayList = new ArrayList<ListingData>();
		 
		try {
			 JSONObject responseMain = new JSONObject(response);
			 
			 // optJSONObject and optJSONArray return null for a missing or mistyped key, so a
			 // response without "content" or "items" throws a NullPointerException on the next
			 // access, and the catch turns that into an empty result.
			 JSONObject holder = responseMain.optJSONObject("content");
			 
			 JSONArray itemArray = holder.optJSONArray("items");
			
			// Items collect in temp and join the result only after the loop finishes, so a failure
			// midway yields an empty list rather than a partial one. For example, with items
			// [{"asset_id":"5"}, null] the first item parses, optJSONObject(1) gives null,
			// obj.optString throws, and nothing is returned.
			ArrayList<ListingData> temp = new ArrayList<ListingData>();
			
			 for(int i = 0 ; i < itemArray.length() ; i++ )
			 {
				 ListingData listingData = new ListingData();
				 
				 JSONObject obj = itemArray.optJSONObject(i);
				
				 // Missing string keys come back as empty text instead of throwing.
				 listingData.rno = obj.optString("rno");
				 listingData.tags = obj.optString("tags");
				 listingData.assetId = obj.optString("asset_id");
				 listingData.duration = obj.optString("duration");
				 listingData.authorId = obj.optString("author_id");
				 listingData.isActive = obj.optBoolean("is_active");
				 listingData.userName = obj.optString("user_name");
				 listingData.assetGuid = obj.optString("asset_guid");
				 listingData.createdBy = obj.optString("created_by");
				 listingData.imagePath = obj.optString("image_path");
				 listingData.isDeleted = obj.optBoolean("is_deleted");
				 listingData.isTrashed = obj.optBoolean("is_trashed");
				 listingData.shortDesc = obj.optString("short_desc");
				 listingData.updatedBy = obj.optString("updated_by");
				 listingData.assetTitle = obj.optString("asset_title");
				 listingData.showInApp = obj.optString("show_in_app");
				 listingData.showInWeb = obj.optString("show_in_web");
				 listingData.showInMobile = obj.optString("show_in_mobile");
				 listingData.titleAlias = obj.optString("title_alias");
				 listingData.createdDate = obj.optString("created_date");
				 listingData.isPublished = obj.optBoolean("is_published");
				 listingData.orderNumber = obj.optString("order_number");
				 listingData.totalAssets = obj.optString("total_assets");
				 listingData.updatedDate = obj.optString("updated_date");
				 listingData.assetListId = obj.optString("asset_list_id");
				 listingData.assetTypeId = obj.optString("asset_type_id");
				 listingData.publishedDate = obj.optString("published_date");
				 listingData.showCopyright = obj.optString("show_copyright");
				 listingData.imageFileName = obj.optString("image_file_name");
				 listingData.priEntDispName = obj.optString("pri_ent_disp_name");
				 listingData.secEntDispName = obj.optString("sec_ent_disp_name");
				 listingData.primaryEntityName = obj.optString("primary_entity_name");
				 listingData.secondaryEntityName = obj.optString("secondary_entity_name");
				 listingData.publishedVersionNumber = obj.optString("published_version_number");
				 listingData.primaryEntityRoleMapId = obj.optString("primary_entity_role_map_id");
				 listingData.secondaryEntityRoleMapId = obj.optString("secondary_entity_role_map_id");
				 
				 temp.add(listingData);
			 }
			 
			 dataArrayList.addAll(temp);
		 
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("MumbaiT20", "Listing singleton parsing exception");
		}
		
		 // Never null, since the list is created before the try.
		 return dataArrayList;
	 
	 }
}
