/*
 * Drives the mod by running net.minecraft.MinecraftKt's main in a child JVM on the test classpath,
 * inside a temporary directory, feeding it console lines and comparing what it prints after
 * "initialized.". JUnit 4 makes an instance per test, so each test gets a fresh directory with no
 * config file until the child writes one.
 */
package obterel.cmh

import com.mojang.brigadier.arguments.CommandDispatcher
import java.io.File
import kotlin.io.path.createTempDirectory
import me.shedaniel.autoconfig.ConfigScreen
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.*
import net.minecraft.server.MinecraftServer
import org.junit.Assert.*
import org.junit.Test

// the jobs through the host, fed console lines
class JobsTest {
	private val dir = createTempDirectory().toFile()
	private val config = File(dir, "config/customisable-max-health.json")

	/**
	 * All lines are written and then the stream is closed, which ends main's readLine loop;
	 * readText waits until the child exits, and output without the marker gives an empty result.
	 */
	private fun host(vararg lines: String) = ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.MinecraftKt")
		.directory(dir).redirectErrorStream(true).start().run {
			outputStream.writer().use { it.write(lines.joinToString("\n")) }
			inputStream.reader().readText().substringAfter("initialized.\n", "")
		}

	@Test fun load() {
		host()
		config.writeText(config.readText().replace("20.0", "35.0"))
		assertEquals("a 35.0/35.0\n", host("join a", "list"))
	}

	/**
	 * Rejoining a keeps its health of 20 under the new max of 30 while newcomer b starts full;
	 * after menu 10, a shows 10/10.
	 */
	@Test fun join() = assertEquals("a 20.0/30.0\nb 30.0/30.0\na 10.0/10.0\n", host("join a", "menu 30", "leave a",
		"join a", "join b", "list", "leave a", "leave b", "menu 10", "join a", "list"))

	@Test fun respawn() = assertEquals("a 40.0/40.0\n", host("join a", "menu 40", "respawn a", "list"))

	@Test fun set() {
		assertEquals("Max health updated to 30.0\na 20.0/30.0\n", host("join a", "maxhealth set 30", "list"))
		assertTrue(config.readText().contains("30.0"))
	}

	@Test fun setRejectsOutOfRangeAndNotANumber() = assertTrue(host("join a", "maxhealth set 0", "maxhealth set 2000",
		"maxhealth set x", "list").matches(Regex("(Error.*\n){3}a 20.0/20.0\n")))

	@Test fun menu() =
		assertEquals("a 20.0/50.0\na 15.0/15.0\n", host("join a", "menu 50", "list", "menu 15", "list"))

	// in process: no operator; no integrated server
	@Test fun setNeedsAnOperatorAndMenuNoServer() {
		CustomisableMaxHealth.onInitialize()
		val dispatcher = CommandDispatcher<class_2168>()
		CommandRegistrationCallback.EVENT.forEach { it(dispatcher, null, null) }
		assertThrows(Exception::class.java) { dispatcher.execute("maxhealth set 30", class_2168(1, MinecraftServer())) }
		// This config path is relative to the test JVM's working directory, not dir; deleting it
		// first makes the exists check prove the save wrote it.
		File("config", config.name).delete()
		(ModMenuIntegration().getModConfigScreenFactory().create(class_437()) as ConfigScreen).save("maxHealth", CustomisableMaxHealth.config.maxHealth)
		assertTrue(File("config", config.name).exists())
	}
}
