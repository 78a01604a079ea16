/*
 * Base entity for MyBatis-Plus active-record models; subclasses pass their own type as T, so the
 * inherited Model methods work on the subclass. It holds a UUID string key and audit columns: who
 * added the row and their team and top team, creation time, last modifier, update time and delete
 * status. The fill annotations tell MyBatis-Plus to fill each column on insert, on update or on
 * both. The values come from a MetaObjectHandler the application registers, and they are written
 * onto this object.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * 持久层Entity基类， 所有Entity都有这些属性;
 * 该Entity相关数据库表都有这些列字段
 *
 */
public  class HtSuperEntity<T extends Model<?>> extends Model<T> {
    //主键id，UUID类型
    @TableId(type = IdType.UUID)
    private String id;

    //插入对象的用户ID
    @TableField(fill = FieldFill.INSERT)
    private String adderId;

    //插入对象的用户姓名
    @TableField(fill = FieldFill.INSERT)
    private String adderName;

    //插入对象的用户团队ID
    @TableField(fill = FieldFill.INSERT)
    private String adderTeamId;

    //插入对象的用户团队名称
    @TableField(fill = FieldFill.INSERT)
    private String adderTeamName;
    /*
    职员最顶级单位
     */
    @TableField(fill = FieldFill.INSERT)
    private String adderTopteamId;

    /**
     * Filled on insert only, like the other adder columns, so later updates leave the top team
     * name unchanged.
     */
    @TableField(fill = FieldFill.INSERT)
    private String adderTopteamName;
    //插入对象时自动填充
    @TableField(fill = FieldFill.INSERT)
    private Date createTime;

    //数据修改时自动填充修改的操作人
    @TableField(fill = FieldFill.UPDATE)
    private String modifier;

    //数据修改时间，该table有insert和update时，都会自动填充该列
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date updateTime;

    //删除状态列，该table有insert和update时，都会自动填充该列
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private String deleteStatus;

    /**
     * Active-record calls made on this instance, such as updateById or deleteById, look up the row
     * by this id, so the id must be set before any of them are made.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    /**
     * A plain write with no checks; an id set here is the key that pkVal hands to the
     * active-record calls.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAdderId(String adderId) {
        this.adderId = adderId;
    }

    public void setAdderName(String adderName) {
        this.adderName = adderName;
    }

    public void setAdderTeamId(String adderTeamId) {
        this.adderTeamId = adderTeamId;
    }

    public void setAdderTeamName(String adderTeamName) {
        this.adderTeamName = adderTeamName;
    }

    public void setAdderTopteamId(String adderTopteamId) {
        this.adderTopteamId = adderTopteamId;
    }

    public void setAdderTopteamName(String adderTopteamName) {
        this.adderTopteamName = adderTopteamName;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    /**
     * Each getter returns the stored field as it is, so an audit field reads null until a fill
     * runs, a setter is called or a row is loaded.
     */
    public String getId() {
        return this.id;
    }

    public String getAdderId() {
        return this.adderId;
    }

    public String getAdderName() {
        return this.adderName;
    }

    public String getAdderTeamId() {
        return this.adderTeamId;
    }

    public String getAdderTeamName() {
        return this.adderTeamName;
    }

    public String getAdderTopteamId() {
        return this.adderTopteamId;
    }

    public String getAdderTopteamName() {
        return this.adderTopteamName;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getModifier() {
        return this.modifier;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getDeleteStatus() {
        return this.deleteStatus;
    }

}
