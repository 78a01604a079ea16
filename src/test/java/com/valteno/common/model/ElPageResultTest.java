/*
 * Tests ElPageResult in two ways: wrapped around a MyBatis-Plus Page from a real query against the
 * Example database, and built directly. Each test checks that total, page, size and content keep
 * the values given, or Page's defaults where none are given.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valteno.common.example.Example;
import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ElPageResultTest {

    @Test
    void pageOfQueryKeepsTotalPageSizeAndPages() throws SQLException {
        // The distinct moduleType lets the query count only these three rows, apart from any menus
        // other code puts in the shared database.
        for (int i = 0; i < 3; i++) {
            SysMenu menu = new SysMenu();
            menu.setModuleType("paged");
            menu.insert();
        }
        try (SqlSession session = Example.sessionFactory().openSession()) {
            Page<SysMenu> page = session.getMapper(Example.SysMenuMapper.class)
                    .selectPage(new Page<>(2, 2), new QueryWrapper<SysMenu>().eq("module_type", "paged"));
            ElPageResult<SysMenu> result = new ElPageResult<>(page.getTotal(), page.getCurrent(), page.getSize(),
                    page.getRecords());
            assertEquals(Arrays.asList(3L, 2L, 2L, 2L), Arrays.asList(result.getTotal(), result.getPage(),
                    result.getSize(), result.getPages()));
            assertEquals(1, result.getContent().size());
        }
    }

    @Test
    void builderAndTwoArgumentConstructorKeepPageDefaults() {
        Page<Object> defaults = new Page<>();
        List<String> content = Arrays.asList("a", "b");
        for (ElPageResult<String> result : Arrays.asList(ElPageResult.<String>builder().page(3).content(content).build(),
                new ElPageResult<>(3, content))) {
            // Expected values come from a default Page rather than literals, so the check follows
            // whatever defaults Page has.
            assertEquals(Arrays.asList(defaults.getTotal(), 3L, defaults.getSize()),
                    Arrays.asList(result.getTotal(), result.getPage(), result.getSize()));
            assertEquals(content, result.getContent());
        }
    }

    @Test
    void setCurrentShowsInGetPage() {
        ElPageResult<String> result = new ElPageResult<>(1, null);
        // setCurrent and getPage act on the same page value.
        result.setCurrent(4);
        assertEquals(4, result.getPage());
    }
}
