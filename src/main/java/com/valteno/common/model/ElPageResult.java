/*
 * Pairs a MyBatis-Plus Page with a typed content list so paging figures and rows travel together.
 * The page number is held in Page's current value, and a local page field is written alongside it.
 * Instances come from the four-argument constructor, the page-and-content constructor, or the
 * builder, which carries only page and content.
 */
package com.valteno.common.model;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.io.Serializable;
import java.util.List;

/**
 * 分页返回结果
 *
 */
public class ElPageResult<T> extends Page implements Serializable {

    private static final long serialVersionUID = -5569809339516578697L;

    /** 当前查询页码 **/
    private long page;
    /**内容**/
    private List<T> content;

    /**
     * Reads Page's current value, not the local field, so a direct setCurrent on the parent also
     * shows up here.
     */
    public long getPage() {
        return getCurrent();
    }

    public void setPage(long page) {
        // Writing current as well keeps getPage in step; for example, setPage(3) makes
        // getCurrent() return 3.
        setCurrent(page);
        this.page = page;
    }

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public ElPageResult(long total, long page, long size,
			List<T> content) {
    	setTotal(total);
    	setPage(page);
    	setSize(size);
        this.setContent(content);
	}

	public static <T> ElPageResultBuilder<T> builder() {
		return new ElPageResultBuilder<>();
	}

    public ElPageResult() {
    }

    public ElPageResult(long page, List<T> content) {
        setPage(page);
        this.content = content;
    }

    public static class ElPageResultBuilder<T> {
        private long page;
        private List<T> content;

        ElPageResultBuilder() {
        }

        public ElPageResultBuilder<T> page(long page) {
            this.page = page;
            return this;
        }

        public ElPageResultBuilder<T> content(List<T> content) {
            this.content = content;
            return this;
        }

        /**
         * Goes through the two-argument constructor, so total and size keep whatever Page's
         * no-argument constructor gives.
         */
        public ElPageResult<T> build() {
            return new ElPageResult<T>(page, content);
        }

        public String toString() {
            return "ElPageResult.ElPageResultBuilder(page=" + this.page + ", content=" + this.content + ")";
        }
    }
    
}
