/*
 * Holds one schedule row's five text views so ScheduleAdapter can refill a recycled row without
 * looking them up again.
 */
package com.dranevex.activity.general;

import android.widget.TextView;

final class ScheduleViewHolder	{	   		
			
	final ScheduleAdapter adapter;
    TextView numText;
	TextView monthRepayText;
	TextView amtText;
	TextView interestText;
	TextView repayText;
	
	ScheduleViewHolder(ScheduleAdapter scheduleAdapter){
		adapter=scheduleAdapter;
	}
}
