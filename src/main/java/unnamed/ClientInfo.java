/*
 * Holds a client's description as private fields with getters and no setters or constructor, so
 * the values arrive by reflection, such as from a JSON mapper, and otherwise read as null.
 */
package unnamed;

public class ClientInfo {
    private String name;
    private String[] clientVersions;
    private String cracker;
    private String developer;
    private String minecraftVersion;
    private String banner;
    private String mainClass;
    // URL of a version's library list, with %s for the version
    private String libraries;

    public String getName() {
        return name;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show through here.
     */
    public String[] getClientVersions() {
        return clientVersions;
    }

    public String getCracker() {
        return cracker;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getMinecraftVersion() {
        return minecraftVersion;
    }

    public String getBanner() {
        return banner;
    }

    public String getMainClass() {
        return mainClass;
    }

    public String getLibraries() {
        return libraries;
    }
}
