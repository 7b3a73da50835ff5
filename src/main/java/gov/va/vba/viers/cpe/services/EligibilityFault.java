/*
 * A checked exception that carries a message and a ServiceException fault info, set once in the
 * constructor and only read back through getFaultInfo.
 */
package gov.va.vba.viers.cpe.services;

/**
 * The eligibility service's fault. Its fault info holds the error code and message.
 */
public class EligibilityFault extends Exception {

	private static final long serialVersionUID = 1L;

	private ServiceException faultInfo;

	public EligibilityFault(String message, ServiceException faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public ServiceException getFaultInfo() {
		return faultInfo;
	}
}
