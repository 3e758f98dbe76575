// Stand-in for Minecraft's command dispatcher: keeps the commands it is given and runs functions from data packs on the classpath.
package net.minecraft.commands;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Commands {
	/** Every command given, in order, with the lines of each function it ran. */
	public final List<String> log = new ArrayList<>();
	/** What the game would tell the source of each command that failed. */
	public final List<String> failures = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		log.add(command);
		String name = command.split(" ", 2)[0];
		if (!source.permission().test(name)) {
			failures.add("Unknown or incomplete command: " + command);
			return;
		}
		if (!name.equals("function")) {
			return;
		}
		String id = command.substring("function ".length());
		int colon = id.indexOf(':');
		InputStream in = Commands.class.getClassLoader().getResourceAsStream(
				"data/" + id.substring(0, colon) + "/function/" + id.substring(colon + 1) + ".mcfunction");
		if (in == null) {
			failures.add("Unknown function " + id);
			return;
		}
		String text;
		try (in) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		text.lines().map(String::strip).filter(line -> !line.isEmpty() && !line.startsWith("#"))
				.forEach(line -> performPrefixedCommand(source, line));
	}
}
