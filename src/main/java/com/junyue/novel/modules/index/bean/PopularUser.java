package com.junyue.novel.modules.index.bean;

/**
 * A user brought in by an invite.
 */
public class PopularUser {
}
