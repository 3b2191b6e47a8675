package org.taltebex.gradleplugin.macappbundle;

import java.io.Serializable;
import java.util.Optional;

import lombok.Data;
import org.gradle.api.Project;

@Data
public class MacAppBundlePluginExtension implements Serializable {

	/**
	 * Stays null until configureDefaults runs, which falls back to the project name if the build
	 * script set none.
	 */
	private String outputName;

	private String icon;

	/**
	 * Configure defaults based on values from the project
	 * @param project current project
	 */
	public void configureDefaults(Project project) {
		// default value for output name is project name
		outputName = Optional.ofNullable(outputName)
				.orElse(project.getName());
	}
}
