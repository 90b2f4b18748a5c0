package com.ibm.websphere.edge.wizard;

/**
	Holds what the user enters in the wizard panels until Finish applies it.
*/
public class WizardBean {

	/**
		The port the proxy listens on; the port panel shows it first.
	*/
	private int port = 80;

	/**
		The web server that requests are forwarded to.
	*/
	private String url = "";

	/**
	 * Null until the administrator panel saves; unlike port and url it has no default.
	 */
	private String administratorId;

	/**
	 * Holds the password as a String, built from the field's chars on save.
	 */
	private String administratorPassword;

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAdministratorId() {
		return administratorId;
	}

	public void setAdministratorId(String administratorId) {
		this.administratorId = administratorId;
	}

	public String getAdministratorPassword() {
		return administratorPassword;
	}

	public void setAdministratorPassword(String administratorPassword) {
		this.administratorPassword = administratorPassword;
	}
}
