package com.ibm.websphere.edge.util;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class should be updated as changes to the general categorization of
 * Platform Types Platform Classes Root diretories Tmp directories
 */
public final class CPEnvironmentHelper {

	// The operating system type
	private static final PlatformType platform = determinePlatform();

	// The JVM system locale
	private static final String localeString = Locale.getDefault().toString();

	// Attributes that may be different based on the OS
	private static String rootDirectory;

	private static String tmpDirectory;

	/**
	 * The OS platform is determined
	 * 
	 * @return PlatformType corresponding to the current OS
	 */
	private static PlatformType determinePlatform() {
		// Any os.name that does not start with "Windows", in any case, is treated as ULNIX.
		PlatformType result;
		String osString = System.getProperty("os.name");
		// The pattern must match the whole string, so ".*" lets "Windows 10" or "windows xp"
		// match.
		Pattern pattern = Pattern.compile("^Windows.*", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(osString);
		if (matcher.matches()) {
			result = PlatformType.WINDOWS;
		} else {
			result = PlatformType.ULNIX;
		}

		return result;
	}

	/*
	 * Static initializer which sets default values for tmpDirectory and
	 * rootDirectory, either generic values or OS-specific values
	 */
	static {
		// This block runs after the platform field is set, because static initializers run in text
		// order; moving it above that field would see a null platform.
		if (CPEnvironmentHelper.getPlatform() == PlatformType.WINDOWS) {
			// Temp directory for Windows
			tmpDirectory = System.getProperty("user.dir");

			// Installation root directory for Windows
			rootDirectory = WindowsRegistryUtil.getMainDirectoryValue();
		} else {
			// Temp directory for Unix/Linux
			StringBuffer tmpBuffer = new StringBuffer();
			// On ULNIX the separator is '/', so this builds "/tmp".
			tmpBuffer.append(File.separatorChar);
			tmpBuffer.append("tmp");
			tmpDirectory = tmpBuffer.toString();

			// Installation root directory for Unix/Linux
			StringBuffer rootBuffer = new StringBuffer();
			// Builds "/opt/ibm/edge/cp" on ULNIX; the root is a fixed path, not read from the
			// system.
			rootBuffer.append(File.separatorChar);
			rootBuffer.append("opt");
			rootBuffer.append(File.separatorChar);
			rootBuffer.append("ibm");
			rootBuffer.append(File.separatorChar);
			rootBuffer.append("edge");
			rootBuffer.append(File.separatorChar);
			rootBuffer.append("cp");
			rootDirectory = rootBuffer.toString();
		}
	}

	/**
	 * 
	 * @return String the JVM default locale
	 */
	public static String getLocaleString() {
		// Captured once at class load; later changes to the default locale are not seen.
		return localeString;
	}

	/**
	 * 
	 * @return PlatformType
	 */
	public static PlatformType getPlatform() {
		return platform;
	}

	/**
	 * 
	 * @return String directory path for Caching Proxy root
	 */
	public static String getRootDirectory() {
		// On Windows this is whatever the registry lookup returned, and may be null if that lookup
		// failed.
		return rootDirectory;
	}

	/**
	 * 
	 * @return String directory path for temporary storage
	 */
	public static String getTmpDirectory() {
		return tmpDirectory;
	}

	public static void main(String[] args) {
		System.out.println("Operating System=" + getPlatform());
		System.out.println("CP root directory=" + getRootDirectory());
		System.out.println("temp directory=" + getTmpDirectory());
		System.out.println("System Locale=" + getLocaleString());
	}

}
