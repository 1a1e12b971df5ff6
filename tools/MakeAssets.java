/*
 * Builds every placeholder asset in one run. main fixes the output root OUT, then each writer
 * builds byte arrays with the little-endian Buf and hands them to put, which creates folders and
 * writes under OUT. Packed files (dat.pak, scp.pak, the .map files) are lists of entries, each
 * prefixed by a 16-bit length. Images are described as Img records and rendered twice, at 1 and 2
 * pixels per unit. Sprite files name images by id and take their sizes from indexed(), so a sprite
 * and the PNG drawn for the same id always agree.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder game data, art and sound into src/main/assets (README, "Assets"):
 * data/dat.pak, data/scp.pak, data/<world>.map, data/<name>_<n>.spr, res/800|480/<id>.png,
 * res/800|480/imgextra/..., sound/... Run from the repository root: java tools/MakeAssets.java
 * Output is deterministic; art is solid shapes with a word, sized in logical units (res/480 is
 * 1 pixel per unit, res/800 2 pixels per unit).
 */
public class MakeAssets {
	/**
	 * Output root, null until main sets it, so put() can only run after main has started.
	 */
	static Path OUT;
	/**
	 * All text is encoded as GBK, so fixed-width fields and length prefixes count GBK bytes, not
	 * characters.
	 */
	static final Charset GBK = Charset.forName("GBK");
	/**
	 * Every map is W x H = 64 x 16 tiles, with the walkable floor on row FLOOR = 12; all objects
	 * stand on that row.
	 */
	static final int W = 64, H = 16, FLOOR = 12;

	public static void main(String[] args) throws IOException {
		// Headless mode lets the AWT image and font code below run without a display; it is set
		// before any AWT class is touched.
		System.setProperty("java.awt.headless", "true");
		// An optional first argument replaces the default folder; a relative path resolves against
		// the working directory, so the default only works from the repository root.
		OUT = Paths.get(args.length > 0 ? args[0] : "src/main/assets");
		// The writers share only OUT and the static tables, and each one rewrites its files in
		// full, so their order does not matter.
		dat();
		scripts();
		sprites();
		images();
		sounds();
	}

	// ---------------------------------------------------------------- byte helpers
	static class Buf extends ByteArrayOutputStream {
		Buf u8(int v) { write(v); return this; }
		/**
		 * Values are little-endian: write keeps only the low 8 bits of its int, so u16 puts the
		 * low byte first, and i32 is two u16 calls, e.g. i32(0x01020304) gives 04 03 02 01. Values
		 * that are too large are cut, so u16(70000) stores 4464.
		 */
		Buf u16(int v) { write(v); write(v >> 8); return this; }
		Buf i32(int v) { u16(v); u16(v >> 16); return this; }
		Buf bytes(byte[] b) { write(b, 0, b.length); return this; }
		/**
		 * Fixed-width field: the GBK bytes padded with zeros to n, so "Hero" in 20 bytes is 4
		 * letters and 16 zeros; a string that is too long throws instead of being cut.
		 */
		Buf fstr(String s, int n) { byte[] b = s.getBytes(GBK); if (b.length > n) throw new IllegalArgumentException(s); bytes(b); for (int i = b.length; i < n; i++) write(0); return this; }
		/**
		 * One-byte length prefix: u8 keeps only the low 8 bits, so the length only matches the
		 * bytes that follow while a text stays within 255 GBK bytes.
		 */
		Buf lstr(String s) { byte[] b = s.getBytes(GBK); u8(b.length); return bytes(b); }
	}

	/**
	 * Writes each entry as [u16 length][bytes], so a reader walks them in order. An empty entry
	 * becomes just two zero bytes. Entries over 65535 bytes are rejected because their length
	 * would not fit the prefix.
	 */
	static byte[] pack(List<byte[]> entries) {
		Buf b = new Buf();
		for (byte[] e : entries) {
			if (e.length > 0xFFFF) throw new IllegalArgumentException("entry too big");
			b.u16(e.length).bytes(e);
		}
		return b.toByteArray();
	}

	/**
	 * Creates any missing parent folders first and overwrites an existing file, so a rerun
	 * replaces earlier output instead of failing.
	 */
	static void put(String path, byte[] data) throws IOException {
		Path p = OUT.resolve(path);
		Files.createDirectories(p.getParent());
		Files.write(p, data);
	}

	// ---------------------------------------------------------------- data/dat.pak
	static final String[] ENTITY = { "Hero", "Gun Soldier", "Heavy Gunner", "Sniper", "Knight", "Elite Knight",
		"Knight Captain", "Gear Tank", "Drop Tank", "Ninja", "Ninja Master", "Shadow Ninja", "Hound", "Silver Hound",
		"Red Wizard", "Black Wizard", "Blue Wizard", "Zombie", "Robot MK2", "Robot Edison", "Frog", "Poison Frog",
		"Puffball", "Sea Puffball", "Attack Bee", "Assault Bee", "Pet", "Father", "Bomo", "Silpid", "Girl",
		"Daliusys", "Kalad", "Tangpyong", "Chopyong", "Moilis A", "Moilis B", "Leon", "Box", "Lever", "Stone",
		"Stone Roof", "Saw", "Door", "Press R", "Press L", "Mine", "Sky Bee", "Button", "Dragon Fire", "Thunder",
		"Abang", "Majok", "Sky Bee 2", "Flower Bomb", "Bullet", "Silent Shot", "Slow Shot", "Sonic Shot", "Laser",
		"Sky Bee 3", "Longinus", "Cannon Ball", "Robot Bullet", "Ice Bolt", "Bee Sting", "Fire Bolt", "Stone Bolt",
		"Wood", "Snow", "Item", "Lamp", "Ghost", "Sky Bee 4", "Zancheng", "Black Fire" };

	/**
	 * The tests run top down, so an index that fits several cases takes the first: 60 lies in
	 * 54..67 but returns 1 because the kind-1 line comes first; 52 is caught as 2 before that
	 * line; 31..37, the entities drawn with BOSS images, are kind 4.
	 */
	static int kind(int i) {
		if (i == 0) return 0;
		if (i == 26) return 6;
		if (i == 27 || i == 28 || i == 29 || i == 30 || i == 52) return 2;
		if (i >= 31 && i <= 37) return 4;
		if (i == 72) return 7;
		if (i <= 25 || i == 47 || i == 53 || i == 60 || i == 73 || i == 74) return 1;
		if (i == 49 || i == 50 || i == 51 || i == 75 || (i >= 54 && i <= 67)) return 5;
		return 3;
	}

	/**
	 * Enemy flag written into dat.pak; it only partly follows kind, e.g. 49..51 and 62..67 are
	 * kind 5 and enemies, while 54..59 and 61 are kind 5 and not.
	 */
	static boolean enemy(int i) {
		return (i >= 1 && i <= 25) || (i >= 31 && i <= 37) || i == 47 || (i >= 49 && i <= 51) || i == 53 || i == 60
			|| (i >= 62 && i <= 67) || (i >= 73 && i <= 75);
	}

	/**
	 * Only kind-1 indices are listed; dat() gives these 45 HP and 15 EXP instead of 30 and 10.
	 */
	static boolean elite(int i) { return i == 2 || i == 5 || i == 6 || i == 8 || i == 10 || i == 11 || i == 13 || i == 19; }

	/**
	 * Title and body alternate; dat() reads exactly 15 pairs, so the array must hold 30 strings
	 * and every title must fit the 16-byte field.
	 */
	static final String[] HELP = { "Move", "Slide on the pad to walk./Tap a direction twice to dash.",
		"Jump", "Tap up or a jump button./Tap again in the air to jump twice.",
		"Attack", "Tap ATTACK to strike./Keep tapping for a combo.",
		"Skills", "The SK buttons use the skills/in your quick slots. They cost MP.",
		"Weapons", "The top right button switches/sword, fist and gun.",
		"Items", "Walk over an item to take it./Food restores HP and MP.",
		"Pets", "A pet item wakes a pet./Pet stones raise its level.",
		"Experience", "Monsters give EXP. Spend it on/a weapon in the menu.",
		"Skill points", "Weapon levels give skill points./Learn skills on the skill page.",
		"Quests", "Quests complete as you play./See them on the quest page.",
		"World map", "Clearing a stage opens the next./Travel on the map page.",
		"Saving", "The game saves when a stage/is cleared. There are 3 slots.",
		"Settings", "Volume, vibration and speed/are on the option page.",
		"Skip", "Tap SKIP to skip a talk.",
		"About", "Placeholder data and art./Replace with the real assets." };

	/**
	 * Item n (1..58) is ITEM[n - 1]; every name must fit the 20-byte field that dat() writes.
	 */
	static final String[] ITEM = { "Dash Orb", "Jump Orb", "HP Orb", "MP Orb", "EXP Orb", "Key 1", "Key 2", "Key 3",
		"Key 4", "Key 5", "Red Apple", "Blue Apple", "Persimmon", "Acorn", "Strawberry", "Wild Berry", "Snake Berry",
		"Pine Mushroom", "Agaric", "Shiitake", "Salmon", "Mullet", "Minnow", "Hagfish", "Egg Lunchbox", "Hardtack",
		"Noodles", "Cheese", "Shellfish", "Turban Shell", "Bolt", "Nut", "AI Chip", "Fire Gem", "Water Gem",
		"Curse Gem", "Dog Tooth", "Dog Tag", "Silver Tag", "Sniper Necklace", "Bee Wing", "Ninja Star",
		"Master Scroll", "Ninja Sword", "Frog Leg", "Puff Ball", "Black Hat", "Dog Collar", "Silver Collar",
		"Gold Pouch", "Gold Flower", "Attack Pet", "HP Pet", "EXP Pet", "Drain Pet", "Revive Pet", "Pet Stone",
		"Triple Orb" };

	/** Action of entity_70.spr that item n (1..58) shows; 0..4 and 12 are the orb family. */
	static int itemSprite(int n) {
		// The range tests come first, so the exact picks after them only see what is left: n = 38
		// gives 11, n = 50 gives 12, n = 58 gives 4 (the EXP Orb's action), and 31..36, 41..49 and
		// 52..57 fall through to 10.
		if (n <= 5) return n - 1;
		if (n <= 10) return 5;
		if (n <= 17) return 6;
		if (n <= 20) return 7;
		if (n <= 24) return 8;
		if (n <= 30) return 9;
		if (n >= 37 && n <= 40) return 11;
		if (n == 50 || n == 51) return 12;
		if (n == 58) return 4;
		return 10;
	}

	static String itemText(int n) {
		// Uses the same bands as itemSprite: n = 3 takes index 2 of the orb texts, 11..30 share
		// the food text, 57 is the pet stone and 58 takes the last text.
		if (n <= 5) return new String[] { "Dash: tap a direction twice.", "Jump again in the air.", "Max HP up.",
			"Max MP up.", "More EXP from monsters." }[n - 1];
		if (n <= 10) return "Opens a secret stage.";
		if (n <= 30) return "Food. Restores HP and MP.";
		if (n <= 49) return "Dropped by a monster.";
		if (n <= 51) return "Gold for the score.";
		if (n <= 56) return "Wakes a pet.";
		return n == 57 ? "Levels up a pet." : "The flying shot fires three.";
	}

	static final String[] PET = { "Attack Pet", "HP Pet", "EXP Pet", "Drain Pet", "Revive Pet" };
	/**
	 * Each effect text ends with '+' or a space because dat() appends the level's value, e.g.
	 * "damage +4" for the Attack Pet at level 2.
	 */
	static final String[] PET_EFFECT = { "damage +", "HP/MP +", "EXP % +", "drain % ", "revive HP % " };

	/**
	 * Names fill a 30-byte field; dat() writes the quests in this order, each followed by a
	 * description built from its name.
	 */
	static final String[] QUEST = { "Monster Hunter", "Boss Hunter", "10 Hit Combo", "10 Necklaces", "Sword Master",
		"Gun Master", "Fist Master", "Robot Parts", "Dog Tags", "Sniper", "Silver", "Silver Tags", "Snake Berry",
		"Network", "Hagfish", "Key 1", "Key 1 Stage", "Key 2", "Key 2 Stage", "Key 3", "Key 3 Stage", "Key 4",
		"Key 4 Stage", "Key 5", "Key 5 Stage", "All Pets", "Stage 3 No Damage", "Stage 15 No Damage",
		"Stage 13 No Damage", "Stage 4 In Time", "Stage 17 In Time", "Stage 27 In Time", "80 Hit Combo",
		"20 Hit Combo", "50 Hit Combo", "Fire Gems", "Water Gems", "Curse Gems", "Dog Teeth", "Long Play",
		"50 Gold", "Ninja Sword", "Hound Hunter", "Bound Attack", "Up Attack", "Stage 32 No Damage", "Noodles",
		"Red Apples", "Game Over", "Game Clear" };

	static final String[] TIPS = { "Tap a direction twice to dash.", "Jump again in the air for a double jump.",
		"Switch weapons with the top right button.", "Skills cost MP and need time to cool down.",
		"Food restores HP and MP.", "Defeated monsters drop items.", "Spend EXP on a weapon in the menu.",
		"Weapon levels give skill points.", "A pet helps in every fight.", "Pet stones level up a pet.",
		"Keys open secret stages.", "A key is lost when you fall.", "Long combos complete quests.",
		"Clear a stage to open the next one.", "The game saves when a stage is cleared.",
		"Tap SKIP to skip a talk.", "Bosses hit hard: keep moving.", "Protect the girl: if she falls, it is over.",
		"Gun shots hit from far away.", "The menu button opens the game menu." };

	static final String[] TUTORIAL = { "Dash Orb: tap a direction twice to dash.",
		"EXP Orb: monsters give more EXP./Spend it in the menu.", "Jump Orb: jump again in the air.",
		"HP Orb: your max HP grows.", "MP Orb: your max MP grows.", "Key: opens a secret stage./It is lost if you fall.",
		"The Attack Pet woke up: more damage.", "The HP Pet woke up: it heals you.", "The EXP Pet woke up: more EXP.",
		"The Drain Pet woke up: hits heal you.", "The Revive Pet woke up: it saves you.",
		"Pet Stone: level up a pet in the menu.", "Triple Orb: the flying shot fires three." };

	/**
	 * Builds dat.pak as nine packed entries: an empty entry 0, then entities (76), help (15),
	 * items (58), pets (5 with 6 levels each), quests, skills (30), tips and tutorial texts. An
	 * entry's place in the list is its number in the pack, so new tables belong at the end.
	 */
	static void dat() throws IOException {
		List<byte[]> e = new ArrayList<>();
		e.add(new byte[0]); // entry 0: read by nothing
		Buf b = new Buf();
		for (int i = 0; i < 76; i++) {
			int k = kind(i);
			// Race 1 for 7, 8, 18, 19, 62 and 63, race 2 for 14..16, 64..67 and 75, race 0 for
			// every other entity.
			int race = (i == 7 || i == 8 || i == 18 || i == 19 || i == 62 || i == 63) ? 1
				: ((i >= 14 && i <= 16) || (i >= 64 && i <= 67) || i == 75) ? 2 : 0;
			// Worked values: i = 5 is kind 1 and elite, so 45 HP and 15 EXP; kind 4 gets 150 HP
			// and 100 EXP; kinds 5 and 7 fall to 1 HP and 0 EXP; the hero has 300 HP.
			int hp = i == 0 ? 300 : k == 1 ? (elite(i) ? 45 : 30) : k == 4 ? 150 : k == 2 ? 60 : k == 6 ? 100 : k == 3 ? 20 : 1;
			int exp = k == 1 ? (elite(i) ? 15 : 10) : k == 4 ? 100 : 0;
			int speed = i == 0 ? 4 : k == 5 ? 6 : 2;
			// Range 6 only for entities 1..3, the three that share image 201; kind 4 has 3 and all
			// others 2.
			int range = (i >= 1 && i <= 3) ? 6 : k == 4 ? 3 : 2;
			// Each entity record is 32 bytes: a 20-byte name, kind, race, HP and EXP as u16,
			// speed, enemy flag, range, and three fixed bytes 0, 0, 1.
			b.fstr(ENTITY[i], 20).u8(k).u8(race).u16(hp).u16(exp).u8(speed).u8(enemy(i) ? 1 : 0).u8(range).u8(0).u8(0).u8(1);
		}
		e.add(b.toByteArray());
		b = new Buf();
		// Help records have no fixed size: a 16-byte title followed by a length-prefixed body.
		for (int i = 0; i < 15; i++) b.fstr(HELP[2 * i], 16).lstr(HELP[2 * i + 1]);
		e.add(b.toByteArray());
		b = new Buf();
		for (int n = 1; n <= 58; n++) {
			// Score is 30 for orbs 1..5, 50 for keys 6..10, 100 for gold 50 and 51, 50 for 52 and
			// up, and 10 for the rest; the gold test comes before n >= 52, so 50 and 51 keep 100.
			int score = n <= 5 ? 30 : n <= 10 ? 50 : (n == 50 || n == 51) ? 100 : n >= 52 ? 50 : 10;
			b.fstr(ITEM[n - 1], 20).u16(score).u8(itemSprite(n)).lstr(itemText(n));
		}
		e.add(b.toByteArray());
		b = new Buf();
		for (int p = 0; p < 5; p++) {
			// Each pet is a 20-byte name and a byte 50, then six level rows, each holding two u16
			// values and a text.
			b.fstr(PET[p], 20).u8(50);
			for (int lv = 0; lv < 6; lv++) {
				// arg1 by level is 30, 40 ... 80 for the Revive Pet, 2, 4 ... 12 for the Attack
				// Pet and 5, 10 ... 30 for the others; the second u16 is the level number 1..6.
				int arg1 = p == 4 ? 30 + 10 * lv : p == 0 ? 2 * (lv + 1) : 5 * (lv + 1);
				b.u16(arg1).u16(lv + 1).lstr("Level " + (lv + 1) + ": " + PET_EFFECT[p] + arg1);
			}
		}
		e.add(b.toByteArray());
		b = new Buf();
		for (String q : QUEST) b.fstr(q, 30).lstr("Quest: " + q + ".");
		e.add(b.toByteArray());
		b = new Buf();
		String[] weapon = { "Sword", "Fist", "Gun" };
		for (int s = 0; s < 30; s++) {
			// s / 10 picks the weapon, so skills 0..9 are sword, 10..19 fist and 20..29 gun; e.g.
			// s = 13 is "Fist Art 4". Each stat is written for three levels in a row; at level 3
			// that is 40 damage, 30% chance, 40 ticks of cooldown, 30 MP and 200 ticks of buff.
			b.fstr(weapon[s / 10] + " Art " + (s % 10 + 1), 20).u8(0);
			for (int lv = 0; lv < 3; lv++) b.u16(20 + 10 * lv);      // damage (raw, or % of the weapon attack)
			for (int lv = 0; lv < 3; lv++) b.u8(10 + 10 * lv);       // chance %
			for (int lv = 0; lv < 3; lv++) b.u16(60 - 10 * lv);      // cooldown in ticks
			for (int lv = 0; lv < 3; lv++) b.u16(20 + 5 * lv);       // MP cost
			for (int lv = 0; lv < 3; lv++) b.u16(100 + 50 * lv);     // buff time in ticks
			b.u8(0).lstr("A " + weapon[s / 10].toLowerCase() + " skill. Levels raise its power.").lstr("Not enough MP.");
		}
		e.add(b.toByteArray());
		b = new Buf();
		for (String t : TIPS) b.lstr(t);
		e.add(b.toByteArray());
		b = new Buf();
		for (String t : TUTORIAL) b.lstr(t);
		e.add(b.toByteArray());
		put("data/dat.pak", pack(e));
	}

	// ---------------------------------------------------------------- data/scp.pak and data/<world>.map
	// Script entry w belongs to world w; in it, script m+1 (event m) is the event of map m.
	static Buf cmd(Buf b, int code, String s, int... p) {
		// A command is its code, the parameter count, each parameter as i32, then the text as an
		// i32 byte length and GBK bytes, with a null text written as length 0. cmd returns b, so
		// calls can be chained, as fight() does.
		b.i32(code).i32(p.length);
		for (int v : p) b.i32(v);
		byte[] t = s == null ? new byte[0] : s.getBytes(GBK);
		return b.i32(t.length).bytes(t);
	}

	static final int START = 4, END = 5, TALK = 20, SELECT = 26, MONSTER_NUM = 28, CREATE = 40, REMOVE = 41,
		LOAD_MONSTER = 43, LOAD_WORLDMAP = 44, EMOTICON = 45, ENDING_TEXT = 60, ENDING_TITLE = 61, ENDING = 62;

	/** A map entry: its objects are {index, tileX} on the floor row; exit is a portal value or 20000. */
	static byte[] map(int sheet, int exit, boolean flight, int... objs) {
		// Header: a byte 1, the tile sheet's image id, 16x16 tiles, the W x H size, two bytes 1,
		// the object count in one byte (pairs in objs) and zero fields.
		Buf b = new Buf().u8(1).u16(sheet).u8(16).u8(16).u8(W).u8(H).u8(1).u8(1).u8(objs.length / 2).u8(0).u16(0).u16(0);
		// the exit spans the map's right end, wider than a dash step, so the hero ends up on it
		int ex = flight ? W - 5 : W - 4;
		for (int y = 0; y < H; y++)
			for (int x = 0; x < W; x++) {
				// Every cell is eight u16 values, with 0xFFFF for an empty tile layer: empty above
				// the floor, tile 1 with attribute 1 on the floor row, tile 0 with attribute 2
				// below it.
				int tile = 0xFFFF, att = 0;
				if (y == FLOOR) { tile = 1; att = 1; }
				else if (y > FLOOR) { tile = 0; att = 2; }
				if (x == 3 && y == FLOOR) att = 10000;
				// On ground maps the exit tiles fill rows 9..12, but only the floor cell gets the
				// exit value as its attribute; on flight maps every row except row 0 gets it.
				boolean exitCol = exit != 0 && x >= ex && (flight ? y > 0 : y >= FLOOR - 3 && y <= FLOOR);
				if (exitCol) {
					// Tile 4, the stage-end tile in tiles(), for 20000, and tile 3, the portal
					// tile, for any other exit value.
					tile = exit == 20000 ? 4 : 3;
					if (flight || y == FLOOR) att = exit;
				}
				// Cells go row by row with x changing fastest; on an exit cell the exit value has
				// already replaced the floor attribute.
				b.u16(tile).u16(0xFFFF).u16(0xFFFF).u16(0).u16(0).u16(0).u16(att).u16(0);
			}
		// The objects follow the cells, each as {index, x, FLOOR}.
		for (int i = 0; i < objs.length; i += 2) b.u16(objs[i]).u16(objs[i + 1]).u16(FLOOR);
		return b.toByteArray();
	}

	static byte[] fight(Buf b, int n) { // spawn the map's monsters and wait for them
		cmd(b, LOAD_MONSTER, null);
		return cmd(cmd(b, MONSTER_NUM, null, n), END, null).toByteArray();
	}

	/**
	 * Builds worlds 0..38. Each world gets one scp.pak entry (the "HO SCRIPT" tag and then its
	 * commands) and its own data/<w>.map holding its maps in order. The scripts give map m its
	 * commands after START m, so a world with three maps uses START 1, 2 and 3.
	 */
	static void scripts() throws IOException {
		List<byte[]> scp = new ArrayList<>();
		for (int w = 0; w <= 38; w++) {
			Buf s = new Buf().bytes("HO SCRIPT".getBytes(GBK));
			List<byte[]> maps = new ArrayList<>();
			// The tile sheets 153..183 repeat every 31 worlds: world 31 goes back to 153, and
			// world 38 uses 153 + 7 = 160.
			int sheet = 153 + w % 31;
			if (w == 38) { // practice: talk, item hint, fights, then on to world 0
				maps.add(map(sheet, 11010, false, 30005, 20));
				maps.add(map(sheet, 11020, false, 4, 30, 4, 45));
				// The third practice map has exit 0, so map() draws no exit columns; the script
				// ends there with LOAD_WORLDMAP.
				maps.add(map(sheet, 0, false, 1, 40));
				cmd(s, START, null, 1);
				cmd(s, CREATE, "Father", 8, FLOOR, 1);
				cmd(s, SELECT, "Father");
				cmd(s, TALK, "Welcome! Walk right with the pad.");
				cmd(s, EMOTICON, null, 0);
				cmd(s, TALK, "Tap a direction twice to dash./Jump again in the air.");
				cmd(s, REMOVE, "Father");
				fight(s, 0);
				cmd(s, START, null, 2);
				fight(s, 0);
				cmd(s, START, null, 3);
				cmd(s, CREATE, "Father", 8, FLOOR, 1);
				cmd(s, SELECT, "Father");
				cmd(s, TALK, "The top right button switches weapons./Beat the soldier!");
				cmd(s, REMOVE, "Father");
				cmd(s, LOAD_MONSTER, null);
				cmd(s, MONSTER_NUM, null, 0);
				cmd(s, LOAD_WORLDMAP, null);
				cmd(s, END, null);
			} else if (w == 0) { // items, monsters that drop, portal; boss and stage end
				maps.add(map(sheet, 11010, false, 30001, 12, 30002, 16, 30052, 20, 30057, 24, 30011, 28, 4, 38, 1, 50));
				maps.add(map(sheet, 20000, false, 33, 40));
				cmd(s, START, null, 1);
				fight(s, 0);
				cmd(s, START, null, 2);
				fight(s, 0);
			} else if (w == 37) { // fight, then the ending
				maps.add(map(sheet, 11010, false, 4, 30, 5, 40, 34, 52));
				maps.add(map(sheet, 20000, false));
				cmd(s, START, null, 1);
				fight(s, 0);
				cmd(s, START, null, 2);
				cmd(s, CREATE, "Father", 10, FLOOR, 1);
				cmd(s, SELECT, "Father");
				cmd(s, TALK, "You made it. The castle is free!");
				cmd(s, REMOVE, "Father");
				cmd(s, MONSTER_NUM, null, 0);
				cmd(s, ENDING_TEXT, "The hero went home, and peace came back to the land.");
				cmd(s, ENDING_TITLE, "THE END");
				cmd(s, ENDING, null);
				cmd(s, END, null);
			} else if (w == 10) { // escort: the girl must not fall
				maps.add(map(sheet, 20000, false, 4, 24, 1, 40, 4, 50));
				cmd(s, START, null, 1);
				cmd(s, CREATE, "Girl", 6, FLOOR, 0);
				cmd(s, SELECT, "Girl");
				cmd(s, TALK, "Please keep me safe!");
				cmd(s, LOAD_MONSTER, null);
				cmd(s, MONSTER_NUM, null, 1);
				cmd(s, TALK, "Thank you!");
				cmd(s, REMOVE, "Girl");
				cmd(s, MONSTER_NUM, null, 0);
				cmd(s, END, null);
			} else if (w == 32 || w == 33) { // flight stage: fly to the column at the right
				maps.add(map(sheet, 20000, true, 30021, 20, 30022, 36));
				cmd(s, START, null, 1);
				fight(s, 0);
			} else {
				// Other worlds get 2 + w % 3 objects from pick at x = 24, 34, 44 ...; e.g. world 4
				// gets three, pick[4], pick[0] and pick[1] = 4, 4, 1 at 24, 34 and 44.
				int[] pick = { 4, 1, 5, 2, 4 };
				List<Integer> o = new ArrayList<>();
				for (int i = 0; i < 2 + w % 3; i++) { o.add(pick[(w + i) % pick.length]); o.add(24 + 10 * i); }
				// Every sixth world from 5 adds one object at x = 54: 33 for worlds 5, 17 and 29
				// (w % 12 == 5), and 34 for 11, 23 and 35.
				if (w % 6 == 5) { o.add(w % 12 == 5 ? 33 : 34); o.add(54); }
				// Every such map ends with one value from 30011 to 30030, picked by w % 20, at x =
				// 14.
				o.add(30011 + w % 20); o.add(14);
				maps.add(map(sheet, 20000, false, o.stream().mapToInt(Integer::intValue).toArray()));
				cmd(s, START, null, 1);
				fight(s, 0);
			}
			// The scp list and the map files are both indexed by world, so scp entry w is the
			// script of world w.
			scp.add(s.toByteArray());
			put("data/" + w + ".map", pack(maps));
		}
		put("data/scp.pak", pack(scp));
	}

	// ---------------------------------------------------------------- data/<name>_<n>.spr
	static class Spr {
		final Buf b = new Buf();
		/**
		 * Header: the image count, each image id followed by a zero u16, then the action count.
		 * Nothing counts what follows, so the caller must add exactly nAct act() calls, each
		 * followed by as many frame() calls as its frame count.
		 */
		Spr(int nAct, int... images) {
			b.u8(images.length);
			for (int id : images) b.u16(id).u16(0);
			b.u8(nAct);
		}
		Spr act(int frames) { b.u8(frames); return this; }
		/** One frame: delay, boxes {att,x,y,w,h}..., one layer (slot, clip w/h from 0,0, pos x/y). */
		Spr frame(int delay, int[] boxes, int slot, int w, int h, int px, int py) {
			// A frame is a u16 delay, the box count, then each box as an attribute byte and four
			// i32 values x, y, w and h; boxes must hold five ints per box.
			b.u16(delay).u8(boxes.length / 5);
			for (int i = 0; i < boxes.length; i += 5) b.u8(boxes[i]).i32(boxes[i + 1]).i32(boxes[i + 2]).i32(boxes[i + 3]).i32(boxes[i + 4]);
			// Always one layer (u8(1)) clipped from the image's top-left corner; slot is the
			// image's place in the header list, as the item sprite uses slot 1 for image 251.
			b.u8(1).u8(slot).i32(0).i32(0).i32(w).i32(h).u8(255).u8(0).i32(px).i32(py);
			return this;
		}
	}

	/**
	 * Every action has the same frame count, so overlays drawn with another action's frame index
	 * stay valid. With hitFrame >= 0 the attack box (the second box) is only in that frame of each
	 * action: attack states check hits on every tick, so a monster hits once per swing.
	 */
	static byte[] uniform(int image, int nAct, int nFrm, int delay, int[] boxes, boolean centred, int hitFrame) {
		// Sizes come from indexed(), so a layer always clips the whole image; it is anchored
		// bottom-centre, or centred, e.g. the 24x40 hero image sits at -12, -40.
		int w = indexed(image).w, h = indexed(image).h;
		Spr s = new Spr(nAct, image);
		for (int a = 0; a < nAct; a++) {
			s.act(nFrm);
			// Frames other than hitFrame get copyOf(boxes, 5), which is only the first (defence)
			// box; with 4 frames and hitFrame 1, only frame 1 of each action has the attack box.
			for (int f = 0; f < nFrm; f++)
				s.frame(delay, hitFrame < 0 || f == hitFrame ? boxes : java.util.Arrays.copyOf(boxes, 5), 0, w, h, -w / 2, centred ? -h / 2 : -h);
		}
		return s.b.toByteArray();
	}

	/**
	 * Without a hit frame, every frame carries every box.
	 */
	static byte[] uniform(int image, int nAct, int nFrm, int delay, int[] boxes, boolean centred) {
		return uniform(image, nAct, nFrm, delay, boxes, centred, -1);
	}

	/**
	 * Gives a defence box (attribute 0) of dw x dh standing on the origin and an attack box
	 * (attribute 10) of aw x ah starting at x 0 and rising from 4 above the origin; boxes(16, 38,
	 * 34, 30) is {0, -8, -38, 16, 38, 10, 0, -34, 34, 30}.
	 */
	static int[] boxes(int dw, int dh, int aw, int ah) { // defence box around the body, attack box in front
		return new int[] { 0, -dw / 2, -dh, dw, dh, 10, 0, -ah - 4, aw, ah };
	}

	/**
	 * The tests run top down, so each one only sees indices that earlier ones let through: 74 gets
	 * 203 on the third line while 73 reaches the 211 line, 29 gives 216 + 2 = 218, and 40 gives
	 * 191 + 2 = 193. Whatever is left gets 277 for kind-5 entities that are not enemies and 238
	 * otherwise.
	 */
	static int entityImage(int i) {
		if (i == 0) return 0;
		if (i <= 3) return 201;
		if (i <= 5) return 202;
		if (i == 6 || i == 74) return 203;
		if (i <= 8) return 204;
		if (i <= 11) return 205;
		if (i <= 13) return 206;
		if (i <= 16) return 240;
		if (i == 17) return 207;
		if (i <= 19) return 208;
		if (i <= 21) return 209;
		if (i <= 23) return 210;
		if (i <= 25 || i == 47 || i == 53 || i == 60 || i == 73) return 211;
		if (i == 26) return 279;
		if (i <= 30) return 216 + i - 27;
		if (i == 52) return 218;
		if (i == 31) return 254;
		if (i == 32) return 264;
		if (i <= 34) return 213;
		if (i <= 37) return 212;
		if (i <= 46) return 191 + i - 38;
		if (i == 48) return 200;
		if (i == 68) return 249;
		if (i == 69) return 199;
		if (i == 71) return 276;
		if (i == 72) return 289;
		return kind(i) == 5 && !enemy(i) ? 277 : 238;
	}

	/**
	 * Writes every .spr file; each image id used here needs a size in indexed(), since uniform()
	 * reads it from there.
	 */
	static void sprites() throws IOException {
		int[] hb = boxes(16, 38, 34, 30);
		// One hero sprite for each of images 0..2 (the three "H" colours), each with 70 actions of
		// 16 frames with delay 1.
		for (int k = 0; k < 3; k++) put("data/hero_" + k + ".spr", uniform(k, 70, 16, 1, hb, false));
		for (int n = 0; n < 30; n++)
			put("data/heroskill_" + n + ".spr", uniform(n < 10 ? 141 : n < 20 ? 121 : 143, 8, 16, 1, boxes(16, 38, 46, 38), false));
		// The pets use images 279..283, the "P" squares.
		for (int p = 0; p < 5; p++) put("data/pet_" + p + ".spr", uniform(279 + p, 16, 4, 3, boxes(16, 16, 16, 12), false));
		for (int i = 0; i < 76; i++) {
			int img = entityImage(i), k = kind(i);
			byte[] d;
			if (i == 70) { // items: orbs (actions 0..4, 12) from image 251, the rest from 250
				// Two images, so slot 0 is 250 and slot 1 is 251; the 32 actions cover every
				// action itemSprite can return (0..12).
				Spr s = new Spr(32, 250, 251);
				for (int a = 0; a < 32; a++) {
					s.act(2);
					for (int f = 0; f < 2; f++) s.frame(3, new int[0], a <= 4 || a == 12 ? 1 : 0, 16, 16, -8, -16);
				}
				d = s.b.toByteArray();
			} else if (i == 0) d = uniform(img, 32, 4, 2, hb, false);
			else if (k == 4) d = uniform(img, 32, 4, 2, boxes(40, 60, 44, 52), false, 1);
			else if (k == 5) d = uniform(img, 32, 4, 2, new int[] { 0, -6, -4, 12, 8, 10, -6, -4, 12, 8 }, true);
			else if (k == 3) {
				// Kind 3 uses one box the size of its image for both defence and attack; e.g.
				// entity 40 (image 193, 32x32) gets two boxes at -16, -32, each 32x32.
				int w = indexed(img).w, h = indexed(img).h;
				d = uniform(img, 32, 4, 2, new int[] { 0, -w / 2, -h, w, h, 10, -w / 2, -h, w, h }, false);
			}
			else if (k == 6) d = uniform(img, 32, 4, 2, boxes(16, 16, 16, 12), false);
			else if (k == 7) d = uniform(img, 32, 4, 2, new int[0], false);
			else if (img == 211) d = uniform(img, 32, 4, 2, boxes(20, 24, 24, 20), false, 1);
			else d = uniform(img, 32, 4, 2, boxes(20, 38, k == 2 ? 24 : 30, 30), false, 1);
			put("data/entity_" + i + ".spr", d);
		}
		for (int i = 0; i < 8; i++) put("data/buff_" + i + ".spr", uniform(236, 8, 4, 2, new int[0], false));
		put("data/emoticon_0.spr", uniform(286, 8, 4, 4, new int[0], false));
		// effect_k is effect type k; 5 = hero buff icons (actions 0..9, 20), 6 = weapon-change flash (action 0)
		for (int k = 0; k < 8; k++) put("data/effect_" + k + ".spr", uniform(k == 5 ? 235 : k == 6 ? 304 : 248, 24, 4, 2, new int[0], true));
		// config_0: the HUD and menu sheet, actions as GameConfigF names them; every layer centred
		Spr c = new Spr(63, 278);
		for (int a = 0; a < 63; a++) {
			// Every size is clipped from the 320x64 HUD image 278: action 25 is all of it, 37 is
			// 60x12, 38 is 200x60, 61 and 62 are 64x8, and all others 24x24.
			int w = a == 25 ? 320 : a == 37 ? 60 : a == 38 ? 200 : a == 61 || a == 62 ? 64 : 24;
			int h = a == 25 ? 64 : a == 37 ? 12 : a == 38 ? 60 : a == 61 || a == 62 ? 8 : 24;
			if (a == 36) { // skill cool-down: 8 frames of a shrinking bar, frame n = 8 - remaining eighths
				c.act(8);
				// Frame f is 24 - 3f high, from 24 in frame 0 down to 3 in frame 7; its top stays
				// at -12, so the bar shrinks from the bottom up.
				for (int f = 0; f < 8; f++) c.frame(4, new int[0], 0, 24, 24 - 3 * f, -12, -12);
			} else c.act(1).frame(2, new int[0], 0, w, h, -w / 2, -h / 2);
		}
		put("data/config_0.spr", c.b.toByteArray());
		// gameover_0: 0 = "GAME OVER" title, 1 = "CONTINUE?" prompt, 2 = shadow bar, 3..7 = title
		Spr g = new Spr(8, 246, 247);
		for (int a = 0; a < 8; a++) {
			if (a == 1) g.act(1).frame(2, new int[0], 1, 160, 40, -80, -20);
			else if (a == 2) g.act(1).frame(2, new int[0], 0, 48, 8, -24, -4);
			else g.act(1).frame(2, new int[0], 0, 160, 40, -80, -20);
		}
		put("data/gameover_0.spr", g.b.toByteArray());
		// worldmap_0: action w = node of world w, its layer placed at the node's position on the
		// 400x480 world map (map_1..map_4 put together); 1 = hero marker, 2 = way dot, 3 = cleared, 4 = locked
		Spr m = new Spr(39, 215);
		for (int w = 0; w <= 38; w++) {
			// The nodes snake through rows of 7: even rows run left to right, odd rows right to
			// left, each row 70 units higher. World 9 is row 1, column 6 - 2 = 4, so x = 70 + 4 *
			// 43 = 242 and y = 370; world 38 stands apart at 20, 462.
			int r = w / 7, col = r % 2 == 0 ? w % 7 : 6 - w % 7;
			int x = w == 38 ? 20 : 70 + col * 43, y = w == 38 ? 462 : 440 - r * 70; // inside the band UI_Map takes taps in
			// The 8-unit offset centres the 16x16 marker on its node.
			m.act(1).frame(2, new int[0], 0, 16, 16, x - 8, y - 8);
		}
		put("data/worldmap_0.spr", m.b.toByteArray());
		Spr hero = new Spr(2, 301);
		// Both actions alternate two frames whose layers sit at y -16 and y -18.
		for (int a = 0; a < 2; a++) hero.act(2).frame(4, new int[0], 0, 16, 16, -8, -16).frame(4, new int[0], 0, 16, 16, -8, -18);
		put("data/worldmap_1.spr", hero.b.toByteArray());
		put("data/worldmap_2.spr", uniform(274, 1, 1, 2, new int[0], true));
		put("data/worldmap_3.spr", uniform(302, 1, 1, 2, new int[0], true));
		put("data/worldmap_4.spr", uniform(303, 1, 1, 2, new int[0], true));
	}

	// ---------------------------------------------------------------- images
	/** A placeholder: size in logical units, fill colour, word; kind 0 solid, 1 outline, 2 translucent. */
	static class Img {
		/**
		 * A null word draws no text, and so does an empty one, because word() returns at once.
		 */
		int w, h, rgb, kind;
		String word;
		int[] rects = new int[0]; // extra {x,y,w,h,rgb} with word in words
		String[] words = new String[0];
		Img(int w, int h, int rgb, String word) { this.w = w; this.h = h; this.rgb = rgb; this.word = word; }
		/**
		 * Grows both arrays by copying, so rects always holds five ints per entry of words;
		 * returns this for chaining.
		 */
		Img sub(int x, int y, int w, int h, int rgb, String word) {
			int n = rects.length;
			rects = java.util.Arrays.copyOf(rects, n + 5);
			System.arraycopy(new int[] { x, y, w, h, rgb }, 0, rects, n, 5);
			words = java.util.Arrays.copyOf(words, words.length + 1);
			words[words.length - 1] = word;
			return this;
		}
	}

	/**
	 * Ids 0..319 are tested top down, so order decides overlaps: 121..124 and 141..152 are caught
	 * as "SK" before the "W" range 125..140, and 211 is made the square monster before 201..210
	 * get the tall ones.
	 */
	static Img indexed(int id) {
		if (id <= 2) return new Img(24, 40, new int[] { 0x3060E0, 0x4080FF, 0x2050B0 }[id], "H");
		if (id <= 120) return new Img(24, 40, 0x3868C8, "h");
		if (id <= 124 || (id >= 141 && id <= 152)) return new Img(32, 40, id <= 124 ? 0x40E0C0 : 0x30D0E0, "SK");
		if (id <= 140) return new Img(24, 40, 0x5078A8, "W");
		if (id <= 183) return new Img(160, 64, 0, null); // tile sheet, drawn in tiles()
		if (id <= 190) return new Img(200, 80, 0, null); // background band
		// The colour steps by 0x050505 per id, e.g. 193 is 0x8B6B3B + 2 * 0x050505 = 0x957545.
		if (id <= 200) return new Img(32, 32, 0x8B6B3B + (id - 191) * 0x050505, "O");
		if (id <= 211) return id == 211 ? new Img(24, 24, 0xE04848, "M") : new Img(24, 40, 0xD03030 + (id - 201) * 0x000404, "M");
		if (id <= 213 || id == 254 || id == 264) return new Img(48, 64, 0xB020B0, "BOSS");
		if (id == 214) return new Img(400, 240, 0x2A6F6F, "WORLD MAP");
		if (id == 215) return new Img(16, 16, 0xFF9020, "o");
		if (id <= 219) return new Img(24, 40, id == 218 ? 0x30A080 : 0x30B040, "N");
		if (id == 220 || id == 291 || id == 298 || id == 299) return new Img(240, 120, 0xF0F0F0, id == 291 ? "BI" : "LOGO");
		if (id == 221) return new Img(200, 48, 0x802020, "TITLE");
		if (id <= 225) return new Img(100, 24, 0x903030, "TITLE " + (id - 221));
		if (id <= 227) return new Img(120, 32, 0x405878, "MENU");
		if (id == 228) return new Img(48, 48, 0x405878, "MENU");
		if (id == 229) return new Img(26, 26, 0x4060A0, "SK");
		if (id == 230) return new Img(8, 8, 0xFFFF80, "+");
		if (id == 231) return new Img(60, 16, 0xFF8020, "COMBO");
		// Digit strips: 232 has 10x16 glyphs; 233, 234 and 252 have 8x12.
		if (id == 232 || id == 233 || id == 234 || id == 252) return digits(id == 232 ? 10 : 8, id == 232 ? 16 : 12);
		if (id == 235) return new Img(12, 12, 0x80FF80, "b");
		if (id == 236) return new Img(12, 12, 0x20D0A0, "*");
		if (id == 238 || id == 239) return new Img(12, 8, id == 238 ? 0xFF5010 : 0xFF7040, "");
		if (id == 240) return new Img(24, 40, 0xC02850, "M");
		if (id == 245) return new Img(48, 48, 0xD8B890, "FACE");
		if (id == 246 || id == 247) return new Img(160, 40, id == 246 ? 0x600000 : 0x800000, id == 246 ? "GAME OVER" : "CONTINUE?");
		if (id == 248) return new Img(24, 24, 0xFFC0E0, "*");
		if (id == 249) return new Img(48, 16, 0x9A7040, "WOOD");
		if (id == 250) return new Img(16, 16, 0xFFD700, "I");
		if (id == 251) return new Img(16, 16, 0xFFF080, "o");
		if (id == 253) return new Img(200, 120, 0x304060, "RESULT");
		if (id >= 268 && id <= 273)
			return new Img(100, 20, 0xFF8020, new String[] { "TERRIBLE", "SURPRISING", "NEW RECORD", "IMPACT", "GODLIKE", "CRITICAL" }[id - 268]);
		if (id == 274) return new Img(8, 8, 0xD0B080, "");
		if (id == 275) return new Img(200, 120, 0x405878, "HELP");
		if (id == 276) return new Img(32, 32, 0xC0A060, "O");
		if (id == 277) return new Img(12, 8, 0xA0F0FF, "");
		if (id == 278) return new Img(320, 64, 0x506080, "HUD");
		if (id >= 279 && id <= 283) return new Img(16, 16, 0xF0C040 + (id - 279) * 0x000808, "P");
		if (id == 284) return new Img(120, 20, 0x303030, "LOADING");
		if (id == 285) return new Img(40, 20, 0x20A020, "GO");
		if (id == 286) return new Img(16, 16, 0xFFFFFF, "!");
		if (id == 289) return new Img(16, 16, 0xC0A0F0, "g");
		if (id == 290) return new Img(160, 20, 0x202040, "TAP TO START");
		if (id == 292) return new Img(100, 20, 0x405878, "ALL");
		if (id == 293) return new Img(80, 16, 0x303030, "v1.0");
		if (id == 296) return new Img(400, 240, 0x000000, "");
		if (id == 297) return new Img(48, 24, 0x606060, "SKIP");
		if (id == 301) return new Img(16, 16, 0x3060E0, "@");
		if (id == 304) return new Img(32, 32, 0xFFFFFF, "*");
		if (id == 302) return new Img(12, 12, 0x20C020, "v");
		if (id == 303) return new Img(12, 12, 0x808080, "x");
		if (id == 319) return new Img(120, 20, 0x202020, "MAP");
		// These range tests only see ids no exact test above has taken: 262 lands in 255..267 and
		// 241 in 237..244, while 238 and 240 were handled earlier. Anything else is a grey 16x16
		// "-".
		if (id >= 255 && id <= 267) return new Img(24, 24, 0xE060E0, "*");
		if (id >= 237 && id <= 244) return new Img(16, 16, 0xFF6040, "*");
		if (id == 294 || id == 295) return new Img(24, 24, 0xE04848, "M");
		return new Img(16, 16, 0x707070, "-");
	}

	/** A digit strip: glyphs 0..9 side by side, each a tenth of the width (DrawImgNumber, Wook_DrawImgNum). */
	static Img digits(int w, int h) {
		// Each glyph is a sub-rectangle w wide, so digits(8, 12) is an 80x12 image with digit d
		// starting at x = 8d.
		Img m = new Img(10 * w, h, 0x202020, null);
		for (int d = 0; d < 10; d++) m.sub(d * w, 0, w, h, 0x202020, "" + d);
		return m;
	}

	/**
	 * The numbers are parsed in extras() every time it runs, so a bad number or hex colour throws
	 * there, not when the class loads.
	 */
	static final String[][] EXTRA_TABLE = {
		// path, w, h, rgb, word   (logical units; big = 480/960+ screens, small = other widths)
		{ "10", "30", "30", "2060A0", "SK" }, { "10_1", "30", "30", "50A0FF", "SK" }, { "13", "16", "16", "FFD040", "+" },
		{ "ok", "60", "26", "A0FFA0", "OK" }, { "cancel", "60", "26", "FFA0A0", "Cancel" },
		{ "save_bg", "300", "200", "303848", "" }, { "save1", "258", "52", "305090", "Slot" },
		{ "save2", "258", "52", "505050", "Empty: tap twice to start" },
		{ "title/bg", "400", "240", "1C2430", "" }, { "title/1", "280", "48", "080808", "" },
		{ "title/2", "280", "80", "501818", "" }, { "title/3", "90", "210", "3060E0", "HERO" },
		{ "title/bg1", "280", "80", "A02828", "" }, { "title/bg2", "280", "48", "303030", "" },
		{ "title/bg3", "192", "240", "A08050", "" }, { "title/title", "220", "60", "C03030", "TITLE" },
		{ "title/help_icon", "40", "40", "4060A0", "HELP" }, { "title/setbg", "190", "156", "E8D8B0", "" },
		{ "title/set_pipe", "98", "16", "40C040", "" }, { "title/set_pipeframe", "98", "16", "202020", "" },
		{ "title/pipbar", "12", "31", "F0F0F0", "" }, { "title/about_text", "180", "140", "2A3442", "About/Placeholder art and data." },
		{ "config/configbg", "280", "60", "6E6050", "" }, { "config/head", "296", "20", "405878", "MENU" },
		{ "config/bottom", "296", "20", "405878", "" }, { "config/tab_bg", "80", "56", "304050", "" },
		{ "config/tab_bg_1", "80", "56", "304050", "" }, { "config/tab_active", "80", "56", "8090B0", "" },
		{ "config/tab_active_1", "80", "56", "8090B0", "" }, { "config/sword_icon", "32", "32", "8080C0", "SWD" },
		{ "config/fist_icon", "32", "32", "C08040", "FIST" }, { "config/gun_icon", "32", "32", "60A060", "GUN" },
		{ "config/bk_icon", "40", "40", "202830", "" }, { "config/pipepatten", "141", "40", "303030", "" },
		{ "config/pipe", "141", "40", "40A040", "" }, { "config/exp", "40", "12", "405878", "EXP" },
		{ "config/buyExp", "60", "20", "806020", "BUY EXP" }, { "config/buyExp_sel", "60", "20", "C09030", "BUY EXP" },
		{ "config/skill_bgleft", "22", "200", "28303C", "" }, { "config/skill_bgright", "22", "200", "28303C", "" },
		{ "config/skillpoint", "60", "16", "405878", "POINTS" }, { "config/skillpageframe", "120", "30", "405878", "" },
		{ "config/skillpageicon0", "70", "16", "606060", "" }, { "config/skillpageicon1", "70", "16", "F0F0F0", "" },
		{ "config/skillpagebk", "20", "20", "FFD060", "" }, { "config/petbg", "40", "40", "204030", "" },
		{ "config/buyStone", "60", "20", "806020", "BUY STONE" }, { "config/buyStone_sel", "60", "20", "C09030", "BUY STONE" },
		{ "config/map_1", "200", "240", "3A7A4A", "" }, { "config/map_2", "200", "240", "4A8A5A", "" },
		{ "config/map_3", "200", "240", "4A8A5A", "" }, { "config/map_4", "200", "240", "3A7A4A", "" },
		{ "config/infobox", "200", "150", "E8DCC0", "" }, { "config/ItemTitle", "120", "20", "405878", "ITEMS" },
		{ "config/actTitle", "120", "20", "405878", "QUESTS" }, { "config/add", "40", "40", "4070A0", "ADD" },
		{ "config/info", "40", "40", "4070A0", "INFO" }, { "config/slot0", "40", "40", "4070A0", "SLOT1" },
		{ "config/slot1", "40", "40", "4070A0", "SLOT2" }, { "config/slot2", "40", "40", "4070A0", "SLOT3" },
		{ "config/load", "40", "40", "40A070", "EQUIP" }, { "config/unload", "40", "40", "A07040", "REMOVE" },
	};

	/**
	 * Pairs of file stem and label; extras() makes a plain tab and an _active tab for each.
	 */
	static final String[] TABS = { "param", "STATUS", "skill", "SKILL", "pet", "PET", "map", "MAP", "item", "ITEMS",
		"attack", "QUESTS", "opt", "OPTION", "help", "HELP" };
	/**
	 * Pad buttons as file number and label; both 1 and 14 are labelled JUMP.
	 */
	static final String[][] PAD = { { "1", "JUMP" }, { "7", "UP" }, { "8", "LEFT" }, { "14", "JUMP" }, { "15", "DOWN" }, { "16", "RIGHT" } };

	/**
	 * Collects every imgextra image as {path, Img}; images() calls this once for each scale and
	 * draws each entry under imgextra/.
	 */
	static List<Object[]> extras() {
		List<Object[]> l = new ArrayList<>();
		for (String[] e : EXTRA_TABLE) {
			Img img = new Img(Integer.parseInt(e[1]), Integer.parseInt(e[2]), Integer.parseInt(e[3], 16), e[4]);
			img.kind = e[0].equals("config/pipepatten") ? 1 : 0; // the EXP bar's frame: the bar shows through
			l.add(new Object[] { e[0], img });
		}
		Img ask = new Img(157, 111, 0xE8E0C8, "").sub(12, 75, 60, 26, 0x70C070, "OK").sub(90, 75, 60, 26, 0xD07070, "Cancel");
		l.add(new Object[] { "askdlg", ask });
		Img hl = new Img(262, 56, 0xFFE040, null);
		hl.kind = 1;
		l.add(new Object[] { "save_highlight", hl });
		// Each star adds 0x1F to the blue channel, so star4 is 0xFFF080 + 0x7C = 0xFFF0FC.
		for (int i = 0; i < 5; i++) l.add(new Object[] { "star" + i, new Img(12, 12, 0xFFF080 + 0x1F * i, "") });
		// text0/text1: four bands of the title menu (start, settings, about, more games)
		for (int t = 0; t < 2; t++) {
			Img m = new Img(98, 142, 0x000000, null);
			String[] band = { "START", "SETTINGS", "ABOUT", "MORE GAMES" };
			// Bands start at i * 142 / 4, which is 0, 35, 71 and 106, and are 33 high, so a black
			// gap shows between them; text0 is dark and text1 gold.
			for (int i = 0; i < 4; i++) m.sub(0, i * 142 / 4, 98, 142 / 4 - 2, t == 0 ? 0x283448 : 0xE0B030, band[i]);
			l.add(new Object[] { "title/text" + t, m });
		}
		l.add(new Object[] { "title/4", new Img(192, 240, 0x6A4A2A, "").sub(134, 218, 56, 20, 0x802020, "QUIT") });
		l.add(new Object[] { "title/set_text", new Img(44, 100, 0x2A3442, null).sub(0, 0, 44, 16, 0x2A3442, "Sound")
			.sub(0, 28, 44, 16, 0x2A3442, "Music").sub(0, 56, 44, 16, 0x2A3442, "Vibrate").sub(0, 84, 44, 16, 0x2A3442, "Speed") });
		for (int i = 0; i < TABS.length; i += 2) {
			l.add(new Object[] { "config/" + TABS[i] + "tab", new Img(44, 36, 0x506070, TABS[i + 1]) });
			l.add(new Object[] { "config/" + TABS[i] + "tab_active", new Img(44, 36, 0xFFD060, TABS[i + 1]) });
		}
		l.add(new Object[] { "config/num", digits(7, 10) });
		Img icons = new Img(130, 156, 0x304878, null);
		// Icon i sits in column i % 5 and row i / 5 of 26-unit cells with a 1-unit margin, e.g.
		// icon 13 at 79, 53; each group of ten adds 0x302000 to the colour.
		for (int i = 0; i < 30; i++) icons.sub(i % 5 * 26 + 1, i / 5 * 26 + 1, 24, 24, 0x3060A0 + (i / 10) * 0x302000, "" + i);
		l.add(new Object[] { "config/skillicon", icons });
		for (int w = 0; w < 3; w++)
			for (int q = 1; q <= 4; q++) l.add(new Object[] { "config/skill" + w + "_" + q, new Img(150, 120, 0x283040 + w * 0x080000, "") });
		for (int p = 0; p < 5; p++) l.add(new Object[] { "config/pet" + p, new Img(40, 40, 0xF0C040 + p * 0x000808, "PET" + (p + 1)) });
		for (int i = 0; i < 4; i++) {
			Img s = new Img(44, 44, 0xFFFF00 - i * 0x002020, null);
			s.kind = 1;
			l.add(new Object[] { "config/selectanim_" + i, s });
		}
		Img dis = new Img(40, 40, 0x404040, null);
		dis.kind = 2;
		l.add(new Object[] { "config/disable", dis });
		// the touch pad: big on 480- and 960+-wide screens, small otherwise; "_1" = pressed
		for (int s = 0; s < 2; s++) {
			String dir = s == 0 ? "big/" : "small/";
			// u is 55 for the big pad and 45 for the small; the other buttons scale from it with
			// integer division, e.g. on big the menu button is 55 * 3 / 4 = 41 and a weapon button
			// 55 * 2 / 3 = 36.
			int u = s == 0 ? 55 : 45;
			for (String[] p : PAD) {
				l.add(new Object[] { dir + p[0], new Img(u, u, 0x406080, p[1]) });
				l.add(new Object[] { dir + p[0] + "_1", new Img(u, u, 0x80C0FF, p[1]) });
			}
			l.add(new Object[] { dir + "9", new Img(u + 2, u + 2, 0xA04040, "ATTACK") });
			l.add(new Object[] { dir + "9_1", new Img(u + 2, u + 2, 0xFF7070, "ATTACK") });
			l.add(new Object[] { dir + "2", new Img(u * 3 / 4, u * 3 / 4, 0x806040, "MENU") });
			l.add(new Object[] { dir + "3", new Img(s == 0 ? 90 : 75, s == 0 ? 28 : 22, 0x202020, null) });
			l.add(new Object[] { dir + "4", new Img(u * 2 / 3, u * 2 / 3, 0xC08040, "FIST") });
			l.add(new Object[] { dir + "5", new Img(u * 2 / 3, u * 2 / 3, 0x8080C0, "SWORD") });
			l.add(new Object[] { dir + "6", new Img(u * 2 / 3, u * 2 / 3, 0x60A060, "GUN") });
			l.add(new Object[] { dir + "hp", new Img(s == 0 ? 83 : 68, s == 0 ? 10 : 8, 0xE02020, null) });
			l.add(new Object[] { dir + "mp", new Img(s == 0 ? 83 : 68, s == 0 ? 10 : 8, 0x2040E0, null) });
		}
		return l;
	}

	/**
	 * Scale 1 goes to res/480 and scale 2 to res/800, so every res/800 PNG is exactly twice the
	 * size of its res/480 twin. Ids 153..183 are drawn as tile sheets and 184..190 as background
	 * bands; indexed() only gives their size.
	 */
	static void images() throws IOException {
		for (int scale = 1; scale <= 2; scale++) {
			String root = scale == 1 ? "res/480/" : "res/800/";
			for (int id = 0; id < 320; id++) {
				BufferedImage img;
				if (id >= 153 && id <= 183) img = tiles(id, scale);
				else if (id >= 184 && id <= 190) img = draw(new Img(200, 80, background(id), null), scale);
				else img = draw(indexed(id), scale);
				png(root + id + ".png", img);
			}
			for (Object[] e : extras()) png(root + "imgextra/" + e[0] + ".png", draw((Img) e[1], scale));
		}
	}

	static int background(int id) { // a darker band under the sky colour MapF fills above it
		int[] sky = { 0x8DC9B1, 0x527CC6, 0x183173, 0x6B2C9C, 0x5A74BD, 0x6B4DCE, 0xF7F0C6 };
		int c = sky[id - 184];
		// Each channel is cut to 6/10 with integer division, e.g. sky 0x8DC9B1 becomes 0x54786A.
		return ((c >> 16 & 255) * 6 / 10) << 16 | ((c >> 8 & 255) * 6 / 10) << 8 | (c & 255) * 6 / 10;
	}

	/** Tile sheet: 10 x 4 tiles of 16; 0 ground, 1 floor top, 2 wall, 3 portal, 4 stage end, others plain. */
	static BufferedImage tiles(int id, int s) {
		// TYPE_INT_RGB keeps every tile opaque.
		BufferedImage b = new BufferedImage(160 * s, 64 * s, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = b.createGraphics();
		int shift = (id - 153) * 5;
		int[] c = { 0x6B4A2A, 0x40A040, 0x707880, 0x9040E0, 0xFFD020, 0x506030, 0x3070D0 };
		for (int t = 0; t < 40; t++) {
			int rgb = t < c.length ? c[t] : 0x808080;
			// Only tiles 0..2 change from sheet to sheet: blue gains 5 per sheet, up to 255, e.g.
			// sheet 160 (shift 35) turns the ground 0x6B4A2A into 0x6B4A4D.
			if (t <= 2) rgb = (rgb & 0xFFFF00) | Math.min(255, (rgb & 255) + shift);
			g.setColor(new Color(rgb));
			g.fillRect(t % 10 * 16 * s, t / 10 * 16 * s, 16 * s, 16 * s);
		}
		g.dispose();
		return b;
	}

	static BufferedImage draw(Img m, int s) {
		// Kind 0 is opaque; outlines and translucent fills need alpha, so kinds 1 and 2 use ARGB,
		// which starts fully transparent.
		BufferedImage b = new BufferedImage(m.w * s, m.h * s, m.kind == 0 ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		if (m.kind == 1) {
			g.setColor(new Color(m.rgb));
			// The outline is a 3-unit stroke on a rectangle inset by one unit, so nearly all of it
			// lies inside the image and the middle stays transparent.
			g.setStroke(new BasicStroke(3 * s));
			g.drawRect(s, s, m.w * s - 3 * s, m.h * s - 3 * s);
		} else {
			// Kind 2 gets alpha 0x80, about half opacity; for kind 0 the alpha is forced to 0xFF.
			g.setColor(new Color(m.rgb | (m.kind == 2 ? 0x80000000 : 0xFF000000), true));
			g.fillRect(0, 0, m.w * s, m.h * s);
		}
		// Only the "Slot" word is left-aligned.
		if (m.word != null) word(g, m.word, 0, 0, m.w, m.h, m.rgb, s, m.word.equals("Slot"));
		for (int i = 0; i < m.words.length; i++) {
			// Sub-rectangle i takes ints 5i..5i+4 of rects; it is filled in its own colour and its
			// word gets the contrast for that colour.
			int[] r = java.util.Arrays.copyOfRange(m.rects, i * 5, i * 5 + 5);
			g.setColor(new Color(r[4]));
			g.fillRect(r[0] * s, r[1] * s, r[2] * s, r[3] * s);
			word(g, m.words[i], r[0], r[1], r[2], r[3], r[4], s, false);
		}
		g.dispose();
		return b;
	}

	/** Writes a word (lines split at '/') centred in a box, black on light colours and white on dark ones. */
	static void word(Graphics2D g, String text, int x, int y, int w, int h, int rgb, int s, boolean left) {
		if (text.isEmpty()) return;
		String[] lines = text.split("/");
		// Brightness weighs red 3, green 6 and blue 1 out of 10; above 140 the text is black, e.g.
		// 0xFFD040 gives (765 + 1248 + 64) / 10 = 207, so black.
		int light = ((rgb >> 16 & 255) * 3 + (rgb >> 8 & 255) * 6 + (rgb & 255)) / 10;
		g.setColor(light > 140 ? Color.BLACK : Color.WHITE);
		// The size in units is the line height minus 2, capped at 12 and at the box width and
		// never below 6; a 26-high box with one line gets 12, and a 16-high box with two lines
		// gets 6.
		int size = Math.max(6, Math.min(12, Math.min(h / lines.length - 2, w)));
		Font f = new Font(Font.SANS_SERIF, Font.BOLD, size * s);
		FontMetrics fm = g.getFontMetrics(f);
		// Shrinks the font by one unit (s pixels) until each line fits the box width less 2 units,
		// or until it reaches 5 units. f carries over from line to line, so the final size fits
		// the widest line.
		for (String l : lines) while (f.getSize() > 5 * s && fm.stringWidth(l) > (w - 2) * s) fm = g.getFontMetrics(f = f.deriveFont((float) f.getSize() - s));
		g.setFont(f);
		// The block of lines is centred vertically; drawString takes the baseline, so each line
		// adds the ascent.
		int lh = fm.getAscent() + fm.getDescent(), top = y * s + (h * s - lh * lines.length) / 2;
		for (int i = 0; i < lines.length; i++) {
			// Left-aligned text starts 4 units into the box.
			int tx = left ? x * s + 4 * s : x * s + (w * s - fm.stringWidth(lines[i])) / 2;
			g.drawString(lines[i], tx, top + i * lh + fm.getAscent());
		}
	}

	static void png(String path, BufferedImage img) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		// Encoding to memory lets put() write the PNG like any other asset.
		ImageIO.write(img, "png", o);
		put(path, o.toByteArray());
	}

	// ---------------------------------------------------------------- sound
	static final String[] SOUND = { "title_bgm.mid", "battle_start.mid", "battle_end.mid", "mystery_bgm.mid",
		"crisis_bgm.mid", "nomalev_bgm.mid", "speedev_bgm.mid", "sadev_bgm.mid", "heart_event.wav", "battle1_bgm.mid",
		"battle2_bgm.mid", "battle3_bgm.mid", "create_stage.wav", "move_stage.wav", "join_stage.wav",
		"secret_stage.wav", "get_item.wav", "get_luxury.wav", "slash.wav", "slash_2.wav", "shot.wav", "doubleshot.wav",
		"nansa.wav", "laser.wav", "shotgun.wav", "punch.wav", "shout.wav", "big_shout.wav", "1sum.wav",
		"another_gun.wav", "buff_skill.wav", "under_attack.wav", "dash.wav", "guard.wav", "damage_little.wav",
		"damage_middle.wav", "damged_strong.wav", "tank_gun.wav", "magician.wav", "dragon_fire.wav", "bomb_big.wav",
		"bomb_small.wav", "teleport.wav", "move_menu.wav", "select_menu.wav", "levelup_menu.wav", "logo.wav", "bi.wav" };

	static void sounds() throws IOException {
		// The pitch comes from the index in SOUND, so every file sounds different, and reordering
		// SOUND changes which sound each file holds.
		for (int i = 0; i < SOUND.length; i++) {
			Buf b = new Buf();
			if (SOUND[i].endsWith(".mid")) { // one quarter note
				// The header's length 6 and other fields are big-endian, so they are written byte
				// by byte rather than with u16/i32: format 0, one track, 0x60 ticks per quarter
				// note.
				b.bytes("MThd".getBytes(GBK)).u8(0).u8(0).u8(0).u8(6).u8(0).u8(0).u8(0).u8(1).u8(0).u8(0x60);
				// Track length 12 matches the twelve event bytes written next.
				b.bytes("MTrk".getBytes(GBK)).u8(0).u8(0).u8(0).u8(12);
				// Note on at key 60 + i with velocity 0x40, note off after a delta of 0x60 (one
				// quarter note), then the end-of-track meta event; e.g. battle_end.mid at index 2
				// plays key 62.
				b.u8(0).u8(0x90).u8(60 + i).u8(0x40).u8(0x60).u8(0x80).u8(60 + i).u8(0).u8(0).u8(0xFF).u8(0x2F).u8(0);
			} else { // 0.1 s of an 8-bit square wave at 8 kHz
				// Each period is half 0x90 and half 0x70 around the 8-bit midpoint 0x80; period 8
				// + i samples gives 8000 / (8 + i) Hz, so heart_event.wav at index 8 has period 16
				// and plays at 500 Hz.
				int n = 800, period = 8 + i;
				// RIFF size is 36 plus the data bytes; format 1 (PCM), mono, 8000 samples and 8000
				// bytes per second, block align 1, 8 bits per sample.
				b.bytes("RIFF".getBytes(GBK)).i32(36 + n).bytes("WAVEfmt ".getBytes(GBK)).i32(16).u16(1).u16(1)
					.i32(8000).i32(8000).u16(1).u16(8).bytes("data".getBytes(GBK)).i32(n);
				for (int k = 0; k < n; k++) b.u8(k % period < period / 2 ? 0x90 : 0x70);
			}
			put("sound/" + SOUND[i], b.toByteArray());
		}
	}
}
