/*
 * Generates flat-colored PNG placeholder images under a root directory for two screen densities.
 * main sets the shared root field first, then calls png once per image; png draws each file and
 * writes it under root. The size factor k scales the full-size 800 set down for the 480 set.
 */
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder art of the more-games screens and of the ad test screen: res/drawable
 * (covers img1..3, backgrounds bg480/bg320, the two frames of ad_speed) and assets
 * res/800|480/buy, buy1, buy2 and cn (the promo pages; cn is the string Image_path1).
 * One solid shape each, a word on the button. Run from the repository root:
 * java tools/MakeMoreGameArt.java
 */
public class MakeMoreGameArt {
    /**
     * Assigned once by main from the first argument, falling back to src/main; every path given to
     * png is resolved against it.
     */
    static String root;

    /**
     * The canvas starts fully transparent, so with circle set the corners outside the inscribed
     * oval stay clear; new Color(rgb) ignores the top byte, so the fill is opaque.
     */
    static void png(String path, int w, int h, int rgb, String word, boolean circle) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(rgb));
        if (circle) g.fillOval(0, 0, w, h); else g.fillRect(0, 0, w, h);
        if (word != null) {
            g.setColor(Color.WHITE);
            // Font size is 60% of the image height, e.g. the 800 buy button with h = 60 gets 36.
            g.setFont(new Font("DejaVu Sans", Font.BOLD, h * 6 / 10));
            FontMetrics fm = g.getFontMetrics();
            // x centers the text's advance width; y places the baseline so the font's line box is
            // vertically centered.
            g.drawString(word, (w - fm.stringWidth(word)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
        }
        g.dispose();
        File f = new File(root, path);
        // Creates nested folders such as assets/res/480/buy/cn on demand; folders that already
        // exist are left alone.
        f.getParentFile().mkdirs();
        ImageIO.write(img, "png", f);
    }

    public static void main(String[] a) throws Exception {
        // Set before any AWT call so images can be drawn without a display.
        System.setProperty("java.awt.headless", "true");
        root = a.length > 0 ? a[0] : "src/main";
        // res/drawable: covers, cover-flow backgrounds, the two frames of Invoker's busy sign
        png("res/drawable/img1.png", 120, 90, 0xE67E22, null, false);
        png("res/drawable/img2.png", 120, 90, 0x27AE60, null, false);
        png("res/drawable/img3.png", 120, 90, 0x2980B9, null, false);
        png("res/drawable/bg480.png", 800, 480, 0x1B2631, null, false);
        png("res/drawable/bg320.png", 480, 320, 0x2E2040, null, false);
        png("res/drawable/ad_speed_0.png", 32, 32, 0xF1C40F, null, true);
        png("res/drawable/ad_speed_1.png", 32, 32, 0x7F8C8D, null, true);
        // assets res/800 and res/480 (sizes * 0.6): promo pages
        int[] slide = {0xC0392B, 0xE67E22, 0xF1C40F, 0x27AE60, 0x16A085, 0x8E44AD};
        // s = 0 writes the 800x480 set with k = 1; s = 1 writes the 480x320 set with k = 0.6.
        for (int s = 0; s < 2; s++) {
            String dir = "assets/res/" + (s == 0 ? "800" : "480") + "/";
            double k = s == 0 ? 1 : 0.6;
            int W = s == 0 ? 800 : 480, H = s == 0 ? 480 : 320;
            // buy/ (BuyView: cover 3)
            png(dir + "buy/buybg.png", W, H, 0x4A2511, null, false);
            // Casting truncates the scaled size: 360 * 0.6 = 216 and 100 * 0.6 = 60.
            png(dir + "cn/225.png", (int) (360 * k), (int) (100 * k), 0xD4AC0D, null, false);
            png(dir + "buy/buy_botton.png", (int) (160 * k), (int) (60 * k), 0x1E8449, "BUY", false);
            png(dir + "buy/cn/buy_text.png", (int) (320 * k), (int) (120 * k), 0xBDC3C7, null, false);
            for (int i = 0; i < 6; i++)
                png(dir + "buy/buy_ys_" + i + ".png", (int) (320 * k), (int) (200 * k), slide[i], null, false);
            // buy1/ (BuyView1: cover 1)
            png(dir + "buy1/buybg.png", W, H, 0x0B3D2E, null, false);
            // Only five slides here, so slide[5] is not used for buy1.
            for (int i = 0; i < 5; i++)
                png(dir + "buy1/buy_ys_" + i + ".png", (int) (380 * k), (int) (290 * k), slide[i], null, false);
            // buy2/ (BuyView2: cover 2)
            png(dir + "buy2/buybg.png", W, H, 0x102A4C, null, false);
            for (int i = 0; i < 6; i++)
                png(dir + "buy2/buy_ys_" + i + ".png", (int) (320 * k), (int) (240 * k), slide[i], null, false);
        }
    }
}
