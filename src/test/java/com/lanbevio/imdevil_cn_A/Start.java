/*
 * A single JUnit test sets the screen, starts the activity through Runner, feeds it the whole
 * input file as one text and finishes it.
 */
package com.lanbevio.imdevil_cn_A;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs the app under Robolectric and plays the commands of the file -Dinput on it (see
 * Runner for the commands). -Dscreen=WxH picks another landscape screen (800x480 by default),
 * -Dactivity=class another activity than MainActivity.
 *
 * mvn -B -q test -Dtest=Start -Dinput=example/start.txt
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void start() throws Exception
	{
		String screen = System.getProperty("screen", "");
		// An empty or missing -Dscreen keeps the 800x480 landscape qualifiers from @Config;
		// otherwise Runner.qualifiers turns WxH into qualifiers before anything starts.
		if(screen.length() > 0)
			RuntimeEnvironment.setQualifiers(Runner.qualifiers(screen));
		Runner runner = new Runner(System.out);
		runner.start(System.getProperty("activity"));
		// The input file is read whole as UTF-8; without -Dinput, Paths.get receives null and
		// throws NullPointerException before any command runs.
		runner.run(new String(Files.readAllBytes(Paths.get(System.getProperty("input"))), StandardCharsets.UTF_8));
		runner.finish();
	}
}
