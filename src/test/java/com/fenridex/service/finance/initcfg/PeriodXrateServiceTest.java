/*
 * Checks the period and rate lists of PeriodXrateService. Each list has twelve entries, pages by
 * offset and size, and the rates can be looked up by period. Repeated calls must give the same
 * counts.
 */
package com.fenridex.service.finance.initcfg;

import static org.junit.Assert.assertEquals;

import com.fenridex.ContextTestBase;
import com.fenridex.vo.Period;
import com.fenridex.vo.Xrate;

import java.util.List;

import org.junit.Test;

public class PeriodXrateServiceTest extends ContextTestBase {

	private final PeriodXrateService service = bean("periodXrateService");

	@Test
	public void periodsAreTwelveHoweverOftenListedAndPage() {
		service.findAllPeriod();
		assertEquals(12, service.findAllPeriod().size());
		assertEquals(12, service.getTotalCountPeroid());
		// Offset 10 with size 5 leaves the last two of twelve, starting at period 11.
		List<Period> page = service.getPageDataPeriod(10, 5);
		assertEquals(2, page.size());
		assertEquals(11, page.get(0).getPeriod());
	}

	@Test
	public void ratesCountPageAndFindByPeriod() {
		assertEquals(12, service.findAllXrate().size());
		assertEquals(12, service.getTotalCountXrate());
		// Offset 9 with size 5 leaves three of twelve. The total is read again to show that paging
		// does not change it.
		List<Xrate> page = service.getPageDataXrate(9, 5);
		assertEquals(3, page.size());
		assertEquals(12, service.getTotalCountXrate());
		// Called twice, and the second result must still hold exactly one rate, for period 3.
		service.findByPeroid(3);
		List<Xrate> found = service.findByPeroid(3);
		assertEquals(1, found.size());
		assertEquals(3, found.get(0).getPeriodid());
	}
}
