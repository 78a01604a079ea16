/*
 * Base for persistent entities: extending MyBatis-Plus's ActiveRecord Model lets subclasses insert
 * and query themselves, and the framework assigns the Long id on insert when it is left null.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * 持久层Entity基类，主键为Long类型的id
 *
 */
public class SuperEntity extends Model<SuperEntity> {
    //主键id，插入时自动生成
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

}
