/*
 * Active-record row for the sys_dept_user table that links a user id to a department id. It also
 * carries an ordering number, a leader flag, a position, a sync status and an integer wx column,
 * with Lombok generating the accessors. The three constructors fill two, four or six of these
 * fields and leave the rest null.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * With callSuper=false, equals and hashCode compare only the fields declared here, including wxid,
 * and ignore Model's state.
 */
@Getter
@Setter
@NoArgsConstructor
@TableName("sys_dept_user")
@EqualsAndHashCode(callSuper=false)
public class SysDeptUser extends Model<SysDeptUser> {

    private static final long serialVersionUID = 1L;
    private Long userId;
    private Long deptId;

    private Integer userOrder;
    private String isLeader;
    private String userPosition;
    private Long synChStatus;
    private Integer wx;
    /**
     * Not mapped to a column, so it is only set through the six-argument constructor or its
     * setter, and it is never saved or loaded.
     */
    @TableField(exist = false)
    private String wxid;   // 用户 wxid

    public SysDeptUser(Long userId, Long deptId) {
        this.userId = userId;
        this.deptId = deptId;
    }

    public SysDeptUser(Long userId, Long deptId, Integer userOrder, String isLeader) {
        this.userId = userId;
        this.deptId = deptId;
        this.userOrder = userOrder;
        this.isLeader = isLeader;
    }

    public SysDeptUser(Long userId, Long deptId, Integer userOrder, String isLeader, String userPosition, String wxid) {
        this.userId = userId;
        this.deptId = deptId;
        this.userOrder = userOrder;
        this.isLeader = isLeader;
        this.userPosition = userPosition;
        this.wxid = wxid;
    }
}
