/*
 * Holds the four public text fields of one news article's detail.
 */
package com.si.mumbait20.DataModel;

public class NewsDetailData {

	public String fullText;
	public String publishDate;
	public String shortDesc;
	public String title;
}
