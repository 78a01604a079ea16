/*
 * Integration tests of the library entities and Example's Note against the shared H2 database.
 * Each test saves through ActiveRecord calls, then reads the row back to see which fields reach a
 * column. setUp builds Example's factory once before any test, since those calls depend on the
 * mappers it registers.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.valteno.common.example.Example;
import com.valteno.common.example.Example.Note;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EntityTest {

    @BeforeAll
    static void setUp() throws SQLException {
        Example.sessionFactory();
    }

    @Test
    void deptUserIsSavedWithoutWxid() {
        assertTrue(new SysDeptUser(2L, 20L, 3, "1", "主管", "wx-2").insert());
        SysDeptUser row = new SysDeptUser().selectOne(new QueryWrapper<SysDeptUser>().eq("user_id", 2L));
        assertEquals(Arrays.asList(2L, 20L, 3, "1", "主管"), Arrays.asList(row.getUserId(), row.getDeptId(),
                row.getUserOrder(), row.getIsLeader(), row.getUserPosition()));
        // wxid is passed to the constructor but comes back null, so it is not a stored column; the
        // next line shows it still counts in equality.
        assertNull(row.getWxid());
        assertNotEquals(new SysDeptUser(2L, 20L, 3, "1", "主管", "a"), new SysDeptUser(2L, 20L, 3, "1", "主管", "b"));
    }

    @Test
    void menuIsSavedAndReadByIdWithoutItsNonColumns() {
        SysMenu menu = new SysMenu();
        menu.setModuleCode("menu-test");
        // children, roleId and menuIds are set before insert yet read back null, so none of them
        // maps to a column.
        menu.setChildren(Collections.singletonList(new SysMenu()));
        menu.setRoleId(1L);
        menu.setMenuIds(Collections.singleton(1L));
        assertTrue(menu.insert());
        assertNotNull(menu.getId());
        SysMenu read = (SysMenu) new SysMenu().selectById(menu.getId());
        assertEquals("menu-test", read.getModuleCode());
        assertNull(read.getChildren());
        assertNull(read.getRoleId());
        assertNull(read.getMenuIds());
    }

    @Test
    void dimIsFoundByItsParent() {
        SysDim parent = new SysDim();
        parent.insert();
        SysDim child = new SysDim();
        child.setPid(parent.getId());
        child.setAncestors("0," + parent.getId());
        child.setDimLevel(2L);
        child.insert();
        // Using the parent's fresh id as pid matches only the child, so the list holds exactly
        // that one row.
        List<SuperEntity> found = new SysDim().selectList(new QueryWrapper<SuperEntity>().eq("pid", parent.getId()));
        assertEquals(Collections.singletonList(child), found);
        assertEquals("0," + parent.getId(), ((SysDim) found.get(0)).getAncestors());
    }

    @Test
    void htEntityGetsUuidAndFillsOnInsertAndUpdate() {
        Note note = new Note();
        assertTrue(note.insert());
        // A Note inserted without an id gets a 32-character string id, which fits the note.id
        // column.
        assertEquals(32, note.getId().length());
        assertNotNull(note.getAdderName());
        // modifier is filled on update only: null after insert, set after updateById.
        assertNull(note.getModifier());
        note.setTitle("changed");
        assertTrue(note.updateById());
        Note probe = new Note();
        probe.setId(note.getId());
        Note read = probe.selectById();
        assertEquals("changed", read.getTitle());
        assertNotNull(read.getModifier());

        Note preset = new Note();
        // A preset id is kept, so id generation applies only when the id is unset.
        preset.setId("preset-id");
        assertTrue(preset.insert());
        assertEquals("preset-id", preset.getId());
        assertNotNull(new Note().selectById("preset-id"));
    }

    @Test
    void userTypeIsTakenByName() {
        assertEquals(UserType.APP, UserType.valueOf("APP"));
        assertEquals(UserType.BACKEND, UserType.valueOf("BACKEND"));
    }
}
