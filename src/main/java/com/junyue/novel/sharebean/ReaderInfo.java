package com.junyue.novel.sharebean;

/**
 * Reader info marker, used as a key in the global store.
 */
public class ReaderInfo {
}
