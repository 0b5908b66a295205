package app.dto;

import java.util.List;

/** A page of a rail's items with its paging meta ([Meta.next] is the next page's cursor). */
public record RailResponse(List<CmsResponse.Item> items, Meta meta) {
    public record Meta(String next, boolean hasMore) {
    }
}
