package model;

/**
 * The ad break info that comes with an ad status; when present, the status message carries the
 * video's track list.
 */
public final class AdInfo {
}
