/*
 * Flat record for one item of a listing response, filled field by field by
 * ListingSingleton.dataParse from the matching snake_case JSON keys.
 */
package com.si.mumbait20.DataModel;

import java.io.Serializable;

/**
 * Serializable, so a whole item can be passed through Java serialization, for example as an Intent
 * extra.
 */
public class ListingData implements Serializable {

	public String rno;
	public String tags;
	public String assetId;
	public String duration;
	public String authorId;
	/**
	 * Boolean flags are read with optBoolean, so they are false whenever the key is missing.
	 */
	public boolean isActive;
	public String userName;
	public String assetGuid;
	public String createdBy;
	public String imagePath;
	public boolean isDeleted;
	public boolean isTrashed;
	public String shortDesc;
	public String updatedBy;
	public String assetTitle;
	public String showInApp;
	public String showInWeb;
	public String showInMobile;
	public String titleAlias;
	public String createdDate;
	public boolean isPublished;
	/**
	 * Numeric-looking values such as order number and total assets are kept as text.
	 */
	public String orderNumber;
	public String totalAssets;
	public String updatedDate;
	public String assetListId;
	public String assetTypeId;
	public String publishedDate;
	public String showCopyright;
	public String imageFileName;
	public String priEntDispName;
	public String secEntDispName;
	public String primaryEntityName;
	public String secondaryEntityName;
	public String publishedVersionNumber;
	public String primaryEntityRoleMapId;
	public String secondaryEntityRoleMapId;
}
