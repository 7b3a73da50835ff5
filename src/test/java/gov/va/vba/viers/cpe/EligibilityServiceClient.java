/*
 * Starts the embedded EJB container and looks up the eligibility bean by its global JNDI name. It
 * then asks the bean about each command-line identifier under the fixed transaction ID
 * "CPE-CLIENT". Each response is printed as XML, or as "no eligibility" when the bean returns
 * null.
 */
package gov.va.vba.viers.cpe;

import gov.va.vba.viers.cpe.ejb.EligibilityServiceEAO;
import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.EligibilityResponse;

import javax.ejb.embeddable.EJBContainer;
import javax.xml.bind.JAXB;

/**
 * The README's example: runs the bean in the embedded EJB container and prints each argument's
 * periods of eligibility.
 */
public class EligibilityServiceClient {

	public static void main(String[] args) throws Exception {
		EJBContainer container = EJBContainer.createEJBContainer();
		try {
			EligibilityServiceEAO service = (EligibilityServiceEAO) container.getContext()
					.lookup("java:global/cpe/EligibilityServiceEAOImpl");
			for (String arg : args) {
				BeneficiaryIdentifier id = new BeneficiaryIdentifier();
				id.setId(arg);
				EligibilityResponse response = service.getPeriodsOfEligibility(id, "CPE-CLIENT");
				System.out.println("Beneficiary '" + arg + "':");
				if (response == null) {
					System.out.println("no eligibility");
				} else {
					JAXB.marshal(response, System.out);
				}
			}
		} finally {
			// The finally block closes the container even when the lookup or a call throws.
			container.close();
		}
	}
}
