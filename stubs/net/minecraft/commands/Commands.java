// Stand-in for Minecraft's command dispatcher: keeps the commands given and runs data-pack functions.
package net.minecraft.commands;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Commands {
	/** Every command given, then the lines of a function, or what the game says when there is none. */
	public final List<String> log = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		log.add(command);
		if (!command.startsWith("function ")) {
			return;
		}
		String id = command.substring("function ".length());
		int colon = id.indexOf(':');
		try (InputStream in = Commands.class.getClassLoader().getResourceAsStream(
				"data/" + id.substring(0, colon) + "/function/" + id.substring(colon + 1) + ".mcfunction")) {
			if (in == null) {
				log.add("Unknown function " + id);
				return;
			}
			new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().map(String::strip)
					.filter(line -> !line.isEmpty() && !line.startsWith("#")).forEach(line -> performPrefixedCommand(source, line));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
