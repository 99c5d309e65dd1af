package com.ly.tool.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A small query chain over a list, e.g. {@code Linq.of(list).map(x -> x.getName()).join(",")}.
 * A null source counts as empty.
 */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(Collection<? extends T> source) {
        // Copied into a new list, so later changes to source don't show and the chain never
        // changes it.
        List<T> items = new ArrayList<>();
        if (source != null) {
            items.addAll(source);
        }
        return new Linq<>(items);
    }

    /**
     * Each item turned by mapper, in order.
     */
    public <R> Linq<R> map(Mapper<? super T, ? extends R> mapper) {
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(mapper.map(item));
        }
        // Each step builds a new Linq; earlier ones stay as they were.
        return new Linq<>(result);
    }

    /**
     * The items' text joined with separator; "" when empty.
     */
    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes only between items, e.g. [a, b, c] with "," gives "a,b,c".
            if (i > 0) {
                builder.append(separator);
            }
            // A null item is written as "null", e.g. [1, null] with "," gives "1,null".
            builder.append(items.get(i));
        }
        return builder.toString();
    }

    public interface Mapper<T, R> {
        R map(T item);
    }
}
