package app.dto;

import java.util.List;

/** A CMS layout (such as "milb-zone"): its rails in the order the CMS gives them. */
public record CmsLayoutResponse(Layout layout) {
    public record Layout(List<RailConfig> rails) {
    }
}
