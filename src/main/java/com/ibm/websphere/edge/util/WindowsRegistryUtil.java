package com.ibm.websphere.edge.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This utility executes the built-in Windows regedit.exe command to retrieve the main
 * installation directory path from the registry
 */

public final class WindowsRegistryUtil {

    private static String mainDirectory;

    static {
        // If the properties resource is missing, version stays at 6.0, as it does without the key.
        String version = "6.0";
        try (InputStream in = WindowsRegistryUtil.class.getClassLoader().getResourceAsStream("resources/cpwizard.properties")) {
            Properties cpProperties = new Properties();

            cpProperties.load(in);
            version = cpProperties.getProperty("version", version);
        } catch (Exception e) {
            // catch any other exception errors
        }
        String cpTempReg = CPEnvironmentHelper.getTmpDirectory() + File.separatorChar + "cp-registry.txt";
        String regPath = "HKEY_LOCAL_MACHINE\\SOFTWARE\\IBM\\WSES-Caching Proxy\\" + version + "\\Directories";

        // Each argument is passed whole, so spaces in the export file path or the key do not split
        // them.
        String[] command = { "regedit.exe", "/E", cpTempReg, regPath };
        if (SystemCmdUtil.executeCommand(command)) {
            // success, create the file path that leads to the export file
            File cpRegFile = new File(cpTempReg);
            // tell the JVM to delete this file upon exit
            cpRegFile.deleteOnExit();
            // Matches a line like "Main Directory"="C:\\path"; group 3 is the value with registry
            // escaping still in it.
            Pattern keyPattern = Pattern.compile("^[\\\"](Main)\\s(Directory)\\\"=\\\"(.*)\\\"");
            // regedit writes its export as UTF-16, so reading it with the default charset would
            // find no match.
            mainDirectory = readAndMatch(cpRegFile, Charset.forName("UTF-16"), keyPattern);
        }
    }

    /**
     * @param File reference of the output file from the regedit execution
     * @param pattern regex pattern whose third group holds the value
     */
    private static String readAndMatch(File registryFile, Charset charset, Pattern pattern) {
        String result = null;
        if (registryFile.exists() && registryFile.isFile() && registryFile.canRead()) {
            try {
                BufferedReader fc = new BufferedReader(new InputStreamReader(new FileInputStream(registryFile), charset));
                String line;
                while ((line = fc.readLine()) != null) {
                    Matcher matcher = pattern.matcher(line);
                    if (matcher.matches()) {
                        // The first matching line wins and the rest of the file is skipped.
                        result = matcher.group(3);
                        break;
                    }
                }
                fc.close();
            } catch (Exception e) {
                // do nothing
            }
        }

        // Null when the file is missing, unreadable or has no match.
        return result;
    }

    public static String getMainDirectoryValue() {
        return mainDirectory;
    }

    public static void main(String[] args) {
        System.out.println("Main Directory value=" + WindowsRegistryUtil.getMainDirectoryValue());
    }

}
