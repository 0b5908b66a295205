package command;

/**
 * Network helpers of the receiver's commands; their log tag is LogTags.tag.
 */
public final class NetworkUtils {
}
