/*
 * Picks a MIME type from the last dot-separated part of the file path, or of the URL when the path
 * is blank. It returns an empty type for anything it does not know.
 */
package unnamed;

/** The MIME type of a media link from its extension (or a type word such as dash or hls). */
public final class MediaTypeUtil {
    public static String resolve(String url, String filePath) {
        String name = Utils.asText(filePath).isEmpty() ? Utils.asText(url) : filePath;
        // The name is lowercased and any query or fragment is cut. Example: "Clip.MP4?x=1" becomes
        // "clip.mp4", which gives video/mp4.
        name = name.toLowerCase().replaceAll("[?#].*", "");
        // When there is no dot, lastIndexOf gives -1 and the whole name is matched, so a bare
        // "hls" or "dash" works.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "mpd": case "dash": return "application/dash+xml";
            case "m3u8": case "m3u": case "hls": return "application/x-mpegURL";
            case "ism": case "isml": case "ss": return "application/vnd.ms-sstr+xml";
            case "mp4": case "m4v": return "video/mp4";
            case "webm": return "video/webm";
            case "mkv": return "video/x-matroska";
            case "ts": return "video/mp2t";
            case "mp3": return "audio/mpeg";
            case "m4a": case "aac": return "audio/mp4";
            case "ogg": case "oga": return "audio/ogg";
            case "wav": return "audio/wav";
            case "flac": return "audio/flac";
            default: return "";
        }
    }
}
