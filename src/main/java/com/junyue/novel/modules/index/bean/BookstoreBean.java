/*
 * Holds one bookstore page: a cover, then named sections, each listing books by name and author.
 * The getters return the fields as they are held, null for any that was never set.
 */
package com.junyue.novel.modules.index.bean;

import java.util.List;

/**
 * One bookstore page: a cover image and its sections of books.
 */
public class BookstoreBean {

    private String cover;
    private List<Section> sections;

    public String getCover() {
        return cover;
    }

    public List<Section> getSections() {
        return sections;
    }

    public static class Section {

        private String name;
        private List<Book> books;

        public String getName() {
            return name;
        }

        public List<Book> getBooks() {
            return books;
        }
    }

    public static class Book {

        private String name;
        private String author;

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }
    }
}
