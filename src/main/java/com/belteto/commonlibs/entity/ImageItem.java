/*
 * Describes a picked image by MIME type, name, path, size, dimensions and add time. Equality and
 * hashing use only the path, compared case-insensitively, and the add time.
 */
package com.belteto.commonlibs.entity;

import java.io.Serializable;

public class ImageItem implements Serializable {
	
	public String mimeType; // 图片MIME类型
	
	public String name; // 图片的名字
	
	public String path; // 图片的路径
	
	public long size; // 图片的大小
	
	public int width; // 图片的宽度
	
	public int height; // 图片的高度
	
	public long addTime; // 图片的被添加的时间

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		try {
			ImageItem other = (ImageItem) o;
			// Two null paths count as equal. Otherwise "/a/B.jpg" equals "/A/b.jpg" when addTime
			// also matches.
			boolean samePath = (this.path == null) ? (other.path == null) : this.path.equalsIgnoreCase(other.path);
			return samePath && (this.addTime == other.addTime);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		int h = 0;
		if (path != null) {
			for (int i = 0; i < path.length(); i++) {
				// Upper- then lower-casing each char folds case the way equalsIgnoreCase does,
				// keeping the hash consistent with equals.
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
			}
		}
		return 31 * h + (int) (addTime ^ (addTime >>> 32));
	}
}
