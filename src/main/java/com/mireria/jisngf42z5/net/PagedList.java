package com.mireria.jisngf42z5.net;

import java.util.List;

/**
 * One page of a list reply.
 */
public class PagedList<T> {
    /**
     * Null when the reply carried no content, so callers must check for it.
     */
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
