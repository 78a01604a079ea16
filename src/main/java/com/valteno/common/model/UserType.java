package com.valteno.common.model;

/**
 * Renaming a constant changes its name(), the string form of each value.
 */
public enum UserType {
	APP,//移动端
	BACKEND;//后台使用者
}
