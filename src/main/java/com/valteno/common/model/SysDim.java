/*
 * Lombok row for the sys_dim dimension table, a tree node that holds a parent id, ancestors, a
 * level, a code, a name, a sequence and a status; equals ignores the SuperEntity fields.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 维度表
 */
@Getter
@Setter
@ToString
@TableName("sys_dim")
@EqualsAndHashCode(callSuper=false)
public class SysDim extends SuperEntity{



    //--------------------------------------------------------------数据库列---------------------------------------------------------

    private Long pid;
    /**
     * Stored as one plain string; nothing here builds it or checks it against pid.
     */
    private String ancestors;

    private Long dimLevel;

    private String dimCode;
    private String dimName;

    private String dimSeq;
    private String dimStatus;
    private String creator;
    private String remark;


}
