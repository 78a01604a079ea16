/*
 * Maps one row of the sys_menu table through MyBatis-Plus, with Lombok generating accessors,
 * equals and hashCode; children, roleId and menuIds are marked as not being columns, so they only
 * carry data in memory, such as a nested menu tree.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.List;
import java.util.Set;

@TableName("sys_menu")
@Data
public class SysMenu extends SuperEntity {
	private static final long serialVersionUID = 749360940290141180L;

	private String parentCode;

	private String parentName;

	private String moduleCode;
	private String moduleImg;

	private String moduleName;

	private String moduleUrl;
	/**
	 * 子应用加载地址
	 */
	private String moduleAppUrl;
	/**
	 * 子应用加载到容器的规则
	 */
	private String moduleLayout;

	/**
	 * 子应用配置
	 */
	private String moduleConfig;

	/**
	 * micro-app数据
	 */
	private String moduleIframeSrc;
	/**
	 * 模块排序
	 */
	private Integer moduleSeq;

	private String moduleType;
	
	private Boolean moduleHidden;
	
	private String remark;
	
	private String moduleStatus;
	
	private String mobileUrl;
	private String pathMethod;
	
	/**
	 * 是否功能
	 */
	private String isFuncMenu;
	
	/**
	 * MyBatis-Plus neither reads nor writes this field in its queries, so it stays null unless
	 * code fills it.
	 */
	@TableField(exist = false)
	private List<SysMenu> children;
	
	@TableField(exist = false)
	private Long roleId;
	
	@TableField(exist = false)
	private Set<Long> menuIds;

}
