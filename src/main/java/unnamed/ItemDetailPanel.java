/*
 * Builds the upper part of a client card: a banner image above a text block about one ClientInfo.
 * The banner is fetched on a separate thread and attached later on the Swing event thread, so the
 * card appears at once and the image fills in when ready. The text block is four StyledLabels
 * stacked vertically. Each label's text comes from StringUtil, StringFormatter or StringCodec
 * decode calls combined with ClientInfo getters.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import me.paolo.app.run.ClientMain;

public class ItemDetailPanel extends PropagatingComponent {
    /**
     * Stays null if ThemeConfig throws ValidationException2 while the class initializes.
     */
    private static final Color backgroundColor;

    static {
        Color value = null;
        try {
            value = ThemeConfig.getBackgroundColor();
        } catch (ValidationException2 e) { }
        backgroundColor = value;
    }

    public ItemDetailPanel(ClientInfo metadata) {
        setLayout(new RelativeLayout());
        // The two constraint rectangles split the height at 0.325: the banner takes 0 to 0.325 and
        // the info block takes 0.325 to 1.0 (0.325 + 0.675).
        add(createImagePanel(metadata), new Rectangle2D.Float(0.0f, 0.0f, 1.0f, 0.325f));
        add(createInfoPanel(metadata), new Rectangle2D.Float(0.0f, 0.325f, 1.0f, 0.675f));
    }

    @Override
    public void paint(Graphics g) {
        // Filling first and then calling super.paint makes the children draw over the background.
        g.setColor(backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
    }

    private static JComponent createInfoPanel(ClientInfo metadata) {
        JComponent outerPanel = new JComponent() { };
        outerPanel.setLayout(new RelativeLayout());

        JComponent innerPanel = new JComponent() { };
        innerPanel.setLayout(new VerticalStackLayout(25));
        // A zero probe makes the % below throw ArithmeticException. For a nonzero probe whose
        // product does not overflow, probe * 3 % probe is 0, so encoded is the empty string.
        int probe = StringUtil.count();
        String encoded = probe * 3 % probe == 0 ? "" : StringCodec.decode("", 13);
        // The decoded format string receives the client name and the version array rendered by
        // Arrays.toString, for example [a, b].
        innerPanel.add(new StyledLabel(String.format(StringUtil.decode(encoded, 6), metadata.getName(), Arrays.toString(metadata.getClientVersions()))));
        probe = StringUtil.count();
        encoded = probe * 5 % probe != 0 ? StringFormatter.decode(94, "") : "";
        innerPanel.add(new StyledLabel(StringUtil.decode(encoded, 3) + metadata.getCracker()));
        probe = StringUtil.count();
        encoded = probe * 4 % probe != 0 ? StringCodec.decode("", 44) : "";
        innerPanel.add(new StyledLabel(StringUtil.decode(encoded, 3) + metadata.getDeveloper()));
        probe = StringUtil.count();
        encoded = probe * 5 % probe == 0 ? "" : StringUtil.decode("", 40);
        innerPanel.add(new StyledLabel(StringUtil.decode(encoded, 4) + metadata.getMinecraftVersion()));

        // Inset of 0.025 on each side: 0.025 + 0.95 + 0.025 = 1.0.
        outerPanel.add(innerPanel, new Rectangle2D.Float(0.025f, 0.025f, 0.95f, 0.95f));
        return outerPanel;
    }

    private static PropagatingComponent createImagePanel(ClientInfo metadata) {
        PropagatingComponent outerPanel = new PropagatingComponent();
        outerPanel.setLayout(new GridLayout());
        // Runs off the event thread because ImageIO.read blocks on the network. It does nothing if
        // ClientMain reports the app is no longer running.
        Runnable loader = () -> {
            if (!ClientMain.isRunning()) return;
            try {
                // A malformed banner URL throws MalformedURLException, which is an IOException, so
                // it lands in the same catch as a failed download.
                BufferedImage image = ImageIO.read(new URL(metadata.getBanner()));
                // Adding the image changes the component tree after layout, so it is done on the
                // event thread and followed by revalidate and repaint to lay out and show it.
                SwingUtilities.invokeLater(() -> {
                    outerPanel.add(new RoundedImagePanel(image));
                    outerPanel.revalidate();
                    outerPanel.repaint();
                });
            } catch (IOException e) {
                // On failure the panel stays empty; only a message and the stack trace are
                // printed.
                int probe = StringFormatter.count();
                System.out.println(StringFormatter.decode(4, probe * 4 % probe != 0 ? StringUtil.decode("", 27) : ""));
                e.printStackTrace();
            }
        };
        int probe = StringUtil.count();
        new Thread(loader, StringUtil.decode(probe * 4 % probe == 0 ? "" : StringUtil.decode("", 102), 5)).start();
        return outerPanel;
    }
}
