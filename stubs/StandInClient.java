// Stand-in for the Minecraft client, which is an outside program: the launcher runs this main class
// after it has put the jar on the class path and unpacked the natives.

import java.io.File;
import java.util.Arrays;

public class StandInClient {

    public static void main(String[] args) {
        File natives = new File(System.getProperty("org.lwjgl.librarypath"));
        System.out.println("Stand-in client started with arguments " + Arrays.toString(args));
        System.out.println("Natives folder " + natives + ": " + Arrays.toString(natives.list()));
    }
}
