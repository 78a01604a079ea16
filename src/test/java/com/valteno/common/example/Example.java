/*
 * Runs the library's entities and helpers the way a backend service would, against an H2 in-memory
 * database. sessionFactory() builds the data source, tables, mappers, pagination interceptor and
 * AuditFill handler once per JVM. Entity ActiveRecord calls such as insert() and selectById() go
 * through that factory, so it must exist before them; main and the tests both call it first. main
 * then walks through a dept-user link, a paged menu query, a parent/child dim pair, a Note with
 * audit fields, a UserType lookup and LocalLock.
 */
package com.valteno.common.example;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.core.handlers.StrictFill;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.GlobalConfigUtils;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valteno.common.lock.AbstractDistributedLock;
import com.valteno.common.lock.DistributedLock;
import com.valteno.common.model.ElPageResult;
import com.valteno.common.model.HtSuperEntity;
import com.valteno.common.model.SysDeptUser;
import com.valteno.common.model.SysDim;
import com.valteno.common.model.SysMenu;
import com.valteno.common.model.UserType;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.transaction.managed.ManagedTransactionFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 示例：以调用方（后端服务）的身份使用本库。
 * 调用方自备的部分都在这里：H2 内存库（由 schema.sql 建表）、Mapper、分页插件、审计字段填充器、锁的实现。
 */
public class Example {

    /**
     * Each mapper registered in sessionFactory() supplies the table mapping and SQL statements
     * that its entity's mapper methods and ActiveRecord calls both use.
     */
    public interface SysDeptUserMapper extends BaseMapper<SysDeptUser> {
    }

    public interface SysMenuMapper extends BaseMapper<SysMenu> {
    }

    public interface SysDimMapper extends BaseMapper<SysDim> {
    }

    public interface NoteMapper extends BaseMapper<Note> {
    }

    /**
     * 示例自己的实体，表 note
     */
    public static class Note extends HtSuperEntity<Note> {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 审计字段填充：只填实体上标了对应 FieldFill 的字段
     */
    static class AuditFill implements MetaObjectHandler {
        /**
         * Value written into every user field of the fill list; main reads it back through
         * getAdderName and getModifier.
         */
        static final String USER = "example-user";

        /**
         * Builds a fresh list on each call so createTime and updateTime carry the time of the
         * current write. The same list serves insert and update; the strict fill keeps only the
         * fields annotated for that operation.
         */
        private List<StrictFill<?, ?>> fills() {
            Date now = new Date();
            return Arrays.asList(
                    StrictFill.of("adderId", String.class, USER),
                    StrictFill.of("adderName", String.class, USER),
                    StrictFill.of("adderTeamId", String.class, "team"),
                    StrictFill.of("adderTeamName", String.class, "team"),
                    StrictFill.of("adderTopteamId", String.class, "top"),
                    StrictFill.of("adderTopteamName", String.class, "top"),
                    StrictFill.of("createTime", Date.class, now),
                    StrictFill.of("modifier", String.class, USER),
                    StrictFill.of("updateTime", Date.class, now),
                    StrictFill.of("deleteStatus", String.class, "0"));
        }

        @Override
        public void insertFill(MetaObject metaObject) {
            // findTableInfo resolves the table metadata of the object being written, which tells
            // the strict fill which of its fields carry an insert fill.
            strictInsertFill(findTableInfo(metaObject), metaObject, fills());
        }

        @Override
        public void updateFill(MetaObject metaObject) {
            strictUpdateFill(findTableInfo(metaObject), metaObject, fills());
        }
    }

    /**
     * 进程内的锁：到期自动失效，取不到时每隔 sleepMillis 重试，最多 retryTimes 次
     */
    static class LocalLock extends AbstractDistributedLock {
        /**
         * Maps each key to the epoch millisecond at which its hold lapses. Expired entries are not
         * purged; they are only overwritten by a later take or removed by releaseLock.
         */
        private final Map<String, Long> expiries = new HashMap<>();

        /**
         * A single attempt, synchronized so the check and the set happen atomically across
         * threads. A key whose stored expiry is still in the future is refused; otherwise it is
         * stamped now + expire. No holder is recorded, so the same thread is refused too while its
         * own hold lasts. With expire 0 the stamp equals now, and a take in that same millisecond
         * already succeeds.
         */
        private synchronized boolean take(String key, long expire) {
            long now = System.currentTimeMillis();
            Long until = expiries.get(key);
            if (until != null && until > now) {
                return false;
            }
            expiries.put(key, now + expire);
            return true;
        }

        @Override
        public boolean lock(String key, long expire, int retryTimes, long sleepMillis) {
            // The first take happens before any retry is counted, so up to retryTimes + 1 attempts
            // are made. With retryTimes 1 the sequence is try, sleep, try, then return false at
            // retry 1; a negative retryTimes behaves like 0.
            for (int retry = 0; !take(key, expire); retry++) {
                if (retry >= retryTimes) {
                    return false;
                }
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that sleep cleared, so callers can still see it,
                    // and gives up rather than keep retrying.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return true;
        }

        @Override
        public synchronized boolean releaseLock(String key) {
            // True whenever an entry exists, even one that has already expired; false for a key
            // never taken or already released.
            return expiries.remove(key) != null;
        }
    }

    /**
     * Shared by every caller in the JVM; sessionFactory() builds it lazily and never rebuilds it.
     */
    private static SqlSessionFactory factory;

    /**
     * 建库、建表，注册 Mapper、分页插件和填充器；ActiveRecord 调用经由这里建出的工厂
     */
    public static synchronized SqlSessionFactory sessionFactory() throws SQLException {
        // Because the method is synchronized, concurrent first calls still build a single database
        // and run the scripts once. A second run would fail, since CREATE TABLE note would find
        // the table already present.
        if (factory == null) {
            // A named in-memory H2 database with DB_CLOSE_DELAY=-1 stays alive until the JVM ends.
            // The tables therefore survive after this setup connection closes, and rows written by
            // one session are visible to the next.
            PooledDataSource dataSource = new PooledDataSource("org.h2.Driver",
                    "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1", "sa", "");
            try (Connection connection = dataSource.getConnection();
                 Statement statement = connection.createStatement()) {
                // Runs schema.sql from the classpath; the note table, which only this example
                // uses, is created inline next.
                statement.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
                // id is VARCHAR(32) because Note ids are 32-character strings, as EntityTest
                // checks. The snake_case audit columns match the camelCase fields AuditFill sets,
                // through MyBatis-Plus's default underscore-to-camel mapping.
                statement.execute("CREATE TABLE note (id VARCHAR(32) PRIMARY KEY, title VARCHAR(255),"
                        + " adder_id VARCHAR(64), adder_name VARCHAR(64), adder_team_id VARCHAR(64),"
                        + " adder_team_name VARCHAR(64), adder_topteam_id VARCHAR(64), adder_topteam_name VARCHAR(64),"
                        + " create_time TIMESTAMP, modifier VARCHAR(64), update_time TIMESTAMP, delete_status VARCHAR(10))");
            }
            MybatisConfiguration configuration = new MybatisConfiguration(
                    new Environment("example", new ManagedTransactionFactory(), dataSource));
            // Installs AuditFill in this configuration's global config, so the fills run for every
            // insert and update made through this factory.
            GlobalConfigUtils.getGlobalConfig(configuration).setMetaObjectHandler(new AuditFill());
            MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
            // Without this interceptor selectPage would neither issue the count query nor limit
            // the rows; DbType.H2 picks the H2 paging dialect.
            interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
            configuration.addInterceptor(interceptor);
            configuration.addMapper(SysDeptUserMapper.class);
            configuration.addMapper(SysMenuMapper.class);
            configuration.addMapper(SysDimMapper.class);
            configuration.addMapper(NoteMapper.class);
            factory = new MybatisSqlSessionFactoryBuilder().build(configuration);
        }
        return factory;
    }

    public static void main(String[] args) throws Exception {
        SqlSessionFactory sessionFactory = sessionFactory();

        // The arguments are userId 1, deptId 10, userOrder 1, isLeader "1", userPosition and wxid,
        // in the order EntityTest reads them back.
        SysDeptUser link = new SysDeptUser(1L, 10L, 1, "1", "经理", "wx-001");
        link.insert();
        // The row is found by its user_id column; wxid is not persisted, so it prints as null.
        SysDeptUser stored = link.selectOne(new QueryWrapper<SysDeptUser>().eq("user_id", 1L));
        System.out.println("SysDeptUser: user=" + stored.getUserId() + " dept=" + stored.getDeptId()
                + " position=" + stored.getUserPosition() + " wxid=" + stored.getWxid());

        for (String code : new String[]{"home", "admin"}) {
            SysMenu menu = new SysMenu();
            menu.setModuleCode(code);
            menu.setModuleName(code);
            menu.insert();
        }
        try (SqlSession session = sessionFactory.openSession()) {
            // Page(1, 1) asks for page 1 with one row. total counts every menu row, two after a
            // fresh start, while records holds a single menu; which one is not fixed, since no
            // order is given.
            Page<SysMenu> page = session.getMapper(SysMenuMapper.class).selectPage(new Page<>(1, 1), null);
            // Copies the paging figures into the library's page result, whose getPage returns the
            // current page passed here.
            ElPageResult<SysMenu> result = new ElPageResult<>(page.getTotal(), page.getCurrent(),
                    page.getSize(), page.getRecords());
            System.out.println("ElPageResult: total=" + result.getTotal() + " page=" + result.getPage()
                    + " size=" + result.getSize() + " content=" + result.getContent().get(0).getModuleCode());
        }

        SysDim parent = new SysDim();
        parent.setPid(0L);
        parent.setAncestors("0");
        parent.setDimLevel(1L);
        parent.setDimName("总部");
        parent.insert();
        SysDim child = new SysDim();
        // The parent's id exists only after its insert, so the child must be built afterwards.
        // ancestors extends the parent's own "0" with the parent id.
        child.setPid(parent.getId());
        child.setAncestors("0," + parent.getId());
        child.setDimLevel(2L);
        child.setDimName("分部");
        child.insert();
        try (SqlSession session = sessionFactory.openSession()) {
            List<SysDim> children = session.getMapper(SysDimMapper.class)
                    .selectList(new QueryWrapper<SysDim>().eq("pid", parent.getId()));
            System.out.println("SysDim: children of " + parent.getId() + " = " + children);
        }

        Note note = new Note();
        note.setTitle("first");
        // insert assigns the id and runs AuditFill. adder prints example-user while modifier stays
        // null, because only the update pass fills it, as EntityTest asserts.
        note.insert();
        System.out.println("Note inserted: id=" + note.getId() + " adder=" + note.getAdderName()
                + " modifier=" + note.getModifier());
        note.setTitle("second");
        // The update pass fills modifier; the re-read through selectById confirms this from the
        // stored row.
        note.updateById();
        Note read = new Note().selectById(note.getId());
        System.out.println("Note updated: title=" + read.getTitle() + " modifier=" + read.getModifier());

        System.out.println("UserType: " + UserType.valueOf("BACKEND"));

        DistributedLock lock = new LocalLock();
        // Evaluated left to right. The first call takes "job". lock("job", 1) sets retryTimes to
        // 1, so it tries twice with the default sleep between and fails unless the default hold
        // lapses meanwhile. Release then removes the entry, and the last call takes "job" again.
        System.out.println("lock taken: " + lock.lock("job")
                + ", second taker: " + lock.lock("job", 1)
                + ", released: " + lock.releaseLock("job")
                + ", taken again: " + lock.lock("job"));
    }
}
