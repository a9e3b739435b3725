/*
 * Holds the bookstore columns, each with an id and a name, in public fields.
 */
package com.junyue.novel.sharebean;

import java.util.List;

/**
 * Bookstore columns: {"list":[{"id":1,"name":".."}]}.
 */
public class BookStoreColumn {

    public List<Column> list;

    public static class Column {
        public int id;
        public String name;
    }
}
