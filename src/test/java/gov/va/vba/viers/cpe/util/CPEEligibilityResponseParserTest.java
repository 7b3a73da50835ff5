/*
 * Checks that CPEEligibilityResponseParser gives a fixed default response. A BeneficiaryIdentifier
 * with no id set still yields one CHAMPVA VAHI holding one eligibility period.
 */
package gov.va.vba.viers.cpe.util;

import static org.junit.Assert.assertEquals;

import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.BenefitProgramCode;
import gov.va.vba.viers.cpe.services.EligibilityPeriod;
import gov.va.vba.viers.cpe.services.VAHealthInsurance;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class CPEEligibilityResponseParserTest {

	@Test
	public void defaultResponseIsOneChampvaPeriodWhateverTheIdentifier() {
		List<VAHealthInsurance> vahis = new CPEEligibilityResponseParser()
				.getCpeEligibilityResponse(new BeneficiaryIdentifier()).getEligibility().getVAHIs().getVAHI();
		assertEquals(1, vahis.size());
		assertEquals(BenefitProgramCode.CHAMPVA, vahis.get(0).getBenefitProgram().getCode());
		List<EligibilityPeriod> periods = vahis.get(0).getEligibilityPeriods().getEligibilityPeriod();
		assertEquals(1, periods.size());
		// Month 11 is December because months count from zero, so the period runs from 1 December
		// 2010 to 1 December 2020, both at local midnight.
		assertEquals(new GregorianCalendar(2010, 11, 1).getTime(), periods.get(0).getBeginDate());
		assertEquals(new GregorianCalendar(2020, 11, 1).getTime(), periods.get(0).getEndDate());
	}
}
