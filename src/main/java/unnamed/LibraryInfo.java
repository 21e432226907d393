/*
 * Data shape for one library entry, which holds a name plus download details split into a main
 * artifact and a native one, each with a path, a source URL and a SHA-1 digest.
 */
package unnamed;

public class LibraryInfo {
    private String name;
    private Downloads downloads;

    public String getName() {
        return name;
    }

    public Downloads getDownloads() {
        return downloads;
    }

    /**
     * Nothing here sets these fields, so either artifact stays null unless it is filled from
     * outside.
     */
    public static class Downloads {
        private Artifact artifact;
        private Artifact nativeArtifact;

        public Artifact getArtifact() {
            return artifact;
        }

        public Artifact getNativeArtifact() {
            return nativeArtifact;
        }
    }

    public static class Artifact {
        private String path;
        private String url;
        private String sha1;

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }

        public String getSha1() {
            return sha1;
        }
    }
}
