/*
 * Deploys the module once in an embedded EJB container and finds the bean by its global JNDI name.
 * Through ask, it checks three cases: a beneficiary with two VAHIs, an unknown identifier and a
 * blank one.
 */
package gov.va.vba.viers.cpe.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.EligibilityFault;
import gov.va.vba.viers.cpe.services.EligibilityPeriod;
import gov.va.vba.viers.cpe.services.EligibilityResponse;
import gov.va.vba.viers.cpe.services.VAHealthInsurance;

import java.util.GregorianCalendar;
import java.util.List;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EligibilityServiceEAOImplTest {

	private static EJBContainer container;
	private static EligibilityServiceEAO service;

	@BeforeClass
	public static void deploy() throws Exception {
		// One container serves every test in the class. deploy must therefore run before any ask,
		// and undeploy closes the container after the last test.
		container = EJBContainer.createEJBContainer();
		service = (EligibilityServiceEAO) container.getContext().lookup("java:global/cpe/EligibilityServiceEAOImpl");
	}

	@AfterClass
	public static void undeploy() {
		container.close();
	}

	private static EligibilityResponse ask(String value) throws Exception {
		BeneficiaryIdentifier id = new BeneficiaryIdentifier();
		id.setId(value);
		return service.getPeriodsOfEligibility(id, "T1");
	}

	@Test
	public void answersEachVAHIOfTheBeneficiary() throws Exception {
		List<VAHealthInsurance> vahis = ask("100200301").getEligibility().getVAHIs().getVAHI();
		assertEquals(2, vahis.size());
		assertEquals("A", vahis.get(0).getCurrentStatus().getCode());
		assertEquals("Child reached age 23", vahis.get(1).getCurrentStatusReason().getDescription());
		EligibilityPeriod period = vahis.get(0).getEligibilityPeriods().getEligibilityPeriod().get(1);
		// GregorianCalendar months count from zero, so (2020, 0, 1) is 1 January 2020 and (2026,
		// 11, 31) is 31 December 2026, both at local midnight.
		assertEquals(new GregorianCalendar(2020, 0, 1).getTime(), period.getBeginDate());
		assertEquals(new GregorianCalendar(2026, 11, 31).getTime(), period.getEndDate());
	}

	@Test
	public void answersNullForAnUnknownIdentifier() throws Exception {
		// An identifier with no record gives a null response rather than an empty one.
		assertNull(ask("999999999"));
	}

	@Test(expected = EligibilityFault.class)
	public void faultsForABlankIdentifier() throws Exception {
		// A whitespace-only identifier counts as blank: the call must throw EligibilityFault, so
		// returning normally fails the test.
		ask("   ");
	}
}
