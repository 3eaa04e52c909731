package com.QualeTor.battery;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.widget.Button;

public class MainActivity extends Activity {
	
	String c_f,dialog_n,dialog_bat,dialog_per,dialog_l,dialog_lo,dialog_fr,dialog_hi,temp_text;
	double temp_celsius_fahr;
	
	static Button button_alert;
	
	/**
	 * These are static, so the values are shared by every instance of the activity.
	 */
	static int seekbar_save_percent,seekbar_save_percent_last,
	seekbar_save_temp_max,seekbar_save_temp_max_last,seekbar_save_temp_max_min_last,
	seekbar_save_temp_min,seekbar_save_temp_min_last,
	percent_save_sound,percent_save_vibrate,temp_save_sound,temp_save_vibrate,
	temp_manage_when_save_max,temp_manage_when_save_min;
	/**
	 * notice_temp_max_min picks the temperature message in setup_notice(): 1 is high, 2 is low, 3
	 * is range, and 0 is none. setup_notice() clears it after use.
	 */
	int notice_battery,notice_temp,sound,save_level,save_temperature,save_battery_power,temp_manage,notice_temp_max_min=0;
	 
	Notification updateComplete_new_notice;
	NotificationManager notificationManager_notice;
	PendingIntent contentIntent_notice;
	Context context_notice;
	SharedPreferences.Editor editor;
	
	int onlyonce_sound=0;
	Handler handler_sound=new Handler();
	
	void calc_notice() {	
		  
		 if (seekbar_save_percent!=0) {
			 
        	    notice_battery=0;
        	    
        	    if (seekbar_save_percent_last==0) {
        	    
        	    
                // A threshold of 0 means unset, so it starts again from the configured percentage.
                editor.putInt("seekbarperlast",seekbar_save_percent);
   	  		    editor.commit();	
  	  		    save_shared_vars();
   	  		    
        	    
        	    }
        	        	    
        	    if (save_battery_power==1) {
        	    // Both the field and the stored key become 0, the same value the check above
        	    // treats as unset.
        	    seekbar_save_percent_last=0;	    
        	    	
        	    
	                editor.putInt("seekbarperlast",seekbar_save_percent_last);
	   	  		    editor.commit();	
	  	  		    save_shared_vars();
        	    
        	    
        	    }
        	    
    	      // An alert fires only when the level has fallen to the stored threshold and
    	      // save_battery_power is 0.
    	      if ((save_level<=seekbar_save_percent_last) && (save_battery_power==0)) {
              notice_battery=1;
    	      cancelNotification(MainActivity.this, 7899);
              // Same order as the temperature alerts: setup_notice() first, then tickerText on the
              // freshly built notification.
              setup_notice();
              
 	                updateComplete_new_notice.tickerText=dialog_per + " " + dialog_l    + ": " + save_level + "%";
				 
    	      // Battery and temperature alerts share id 7899, so each notify replaces the
    	      // notification shown before.
    	      notificationManager_notice.notify(7899,updateComplete_new_notice);
    	      
    	      
    	                // next alert threshold: the lower the level, the smaller the step
    	                if (save_level>=21) {
    	                	// Worked thresholds: level 35 stores 25, 15 stores 10, and 8 stores 5.
    	                	// Levels 3 and below store 0 or less; level 1 stores -2.
    	                	editor.putInt("seekbarperlast",save_level-10);
    	                	editor.commit();
    	                }
    	               
    	                if (save_level<=20 && save_level>=11) {
    	                	editor.putInt("seekbarperlast",save_level-5);
    	                	editor.commit();
    	                }
    	                
    	                if (save_level<=10) {
    	                	editor.putInt("seekbarperlast",save_level-3);
    	                	editor.commit();
    	                }
    	                
                        save_shared_vars();
    	       
    	       
                }
		 
		 }
		 
		 if (seekbar_save_temp_min!=0 || seekbar_save_temp_max!=0) {
		
		
		        notice_temp=0;
	        
                if (seekbar_save_temp_max!=0 &&  seekbar_save_temp_min==0) {
                    
                // The limit is converted to Celsius for comparison with the reading. Fahrenheit
                // limits truncate toward zero: 100 gives 37, and 30 gives -1.
                int seekbar_save_max_temp=seekbar_save_temp_max;
                 
                
                     // limit stored in Fahrenheit: compare in Celsius
                     if (temp_manage_when_save_max==1) seekbar_save_max_temp=(int) (float) ((seekbar_save_temp_max-32)/1.8); 
                
	                
                // Integer division truncates, so 345 gives 34 and all comparisons use whole
                // degrees.
                int actual_temp=save_temperature/10; 
                
                
          		 // The threshold resets to the configured maximum while it is unset or once the
          		 // reading is back under the limit. It is stored in Celsius, so a 104 ℉ limit is
          		 // kept as 40.
          		 if (seekbar_save_temp_max_last==0 || (actual_temp)<seekbar_save_max_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_max==0) {
          		              
          		   editor.putInt("seekbartempmaxlast",seekbar_save_temp_max);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_max==1) {
           		  
           		   editor.putInt("seekbartempmaxlast",(int) (float) ((seekbar_save_temp_max-32)/1.8)); 
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		     
          		    
          		    save_shared_vars();
          		    
          		  }
                
          		  
          		  if (actual_temp>=seekbar_save_temp_max_last) {
          		   cancelNotification(MainActivity.this, 7899);
                   notice_temp=1;
                   // setup_notice() sets c_f and builds a new updateComplete_new_notice, so the
                   // ticker text below has to be assigned after it. Assigned earlier, it would
                   // land on the old Notification object.
                   setup_notice();

                    int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
                   
    	                if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
    	                	
    	                    // This is the display value only, in the unit chosen by temp_manage. A
    	                    // 37 ℃ limit shows as 98, since 98.6 is truncated.
    	                    seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);  
    	                	 
    	                                                               }
    	                if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
    	                	
    	                	  seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max-32)/1.8); 
    	                		
    	                                                               }
                   
                   
                   
                    updateComplete_new_notice.tickerText=temp_text + " " + dialog_hi + " " + dialog_fr    + ": " + seekbar_save_temp_max_tempfile + c_f;
                   
    	                   
                   
			           notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
			           
	                    // This re-arms one degree above the current reading, so the next high
	                    // alert needs a further rise. At 41 against a limit of 40 the stored
	                    // threshold becomes 42. It returns to the limit only once the reading is
	                    // back under it, in the re-arm check above.
	                    editor.putInt("seekbartempmaxlast",(int) (((save_temperature/10) +1)));
		  		        editor.commit();
		  		        save_shared_vars();
			           
             
           }
		 
                } 
		 
		 
		        // It is declared outside the max-only branch because the min-only and both-limit
		        // branches below use it too.
		        int actual_temp=save_temperature/10;
		        
                if (seekbar_save_temp_max==0 &&  seekbar_save_temp_min!=0) {
                	
                int seekbar_save_min_temp=seekbar_save_temp_min;
                	  
                
                     if (temp_manage_when_save_min==1) seekbar_save_min_temp=(int) (float) ((seekbar_save_temp_min-32)/1.8);
                
                
                
          		 if (seekbar_save_temp_min_last==0 || (actual_temp)>seekbar_save_min_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_min==0) {
          		              
          		   editor.putInt("seekbartempminlast",seekbar_save_temp_min);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_min==1) {
           		  
           		   editor.putInt("seekbartempminlast",(int) (float) ((seekbar_save_temp_min-32)/1.8));
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		    
          		    save_shared_vars();
          		   
          		  } 
                
          		 
          		 // The low side alerts only when strictly below the threshold, while the high side
          		 // also alerts on equal.
          		 if (actual_temp<seekbar_save_temp_min_last) {
                     cancelNotification(MainActivity.this, 7899);
    		         notice_temp=1;
                     setup_notice();
                             
                     int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
                    

      	          if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
      	                	
                   seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min*1.8)+32.0f); 
      	                		
      	                		
      	                                 }
              
    	          if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
    	                	
       seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min-32)/1.8);                                                                                                 
                                                 }

               	         
                   
              
                   updateComplete_new_notice.tickerText =temp_text + " "  + dialog_lo + " " + dialog_fr + ": " + seekbar_save_temp_min_tempfile + c_f;
                              
                         
                               			           
                         
			                notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
           
              	            // This mirrors the high side. At 4 against a minimum of 5 the
              	            // threshold becomes 3, so the next low alert needs a reading below 3.
              	            editor.putInt("seekbartempminlast",(int) (((save_temperature/10) -1)));
		  		            editor.commit();
		  		            save_shared_vars();
			           
                         
                                    			           
                        }
          		 
                   } 
		 
		 
                if (seekbar_save_temp_max!=0 &&  seekbar_save_temp_min!=0) {
                	
                	// This compares the stored limits as they stand, each possibly in its own
                	// unit. The range check further down compares them after conversion to
                	// Celsius.
                	if (seekbar_save_temp_max>seekbar_save_temp_min) {
                
                int seekbar_save_max_temp=seekbar_save_temp_max;
                
                
                
                     if (temp_manage_when_save_max==1) seekbar_save_max_temp=(int) (float) ((seekbar_save_temp_max-32)/1.8); 
                
                

                
                
                
          		 if (seekbar_save_temp_max_last==0 || (actual_temp)<seekbar_save_max_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_max==0) {
          		              
          		   editor.putInt("seekbartempmaxlast",seekbar_save_temp_max);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_max==1) {
           		  
           		   editor.putInt("seekbartempmaxlast",(int) (float) ((seekbar_save_temp_max-32)/1.8));
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		    
          		    save_shared_vars();
          		    
          		  }
                
                      
                
                int seekbar_save_min_temp=seekbar_save_temp_min;
                
                
                     if (temp_manage_when_save_min==1) seekbar_save_min_temp=(int) (float) ((seekbar_save_temp_min-32)/1.8);
                   
                 
          		 if (seekbar_save_temp_min_last==0 || (actual_temp)>seekbar_save_min_temp) {
          	               
          	    	      
            	    if (temp_manage_when_save_min==0) {
          		              
          		   editor.putInt("seekbartempminlast",seekbar_save_temp_min);
          		        
          		                                   }
            	    
               	    if (temp_manage_when_save_min==1) {
           		  
           		            editor.putInt("seekbartempminlast",(int) (float) ((seekbar_save_temp_min-32)/1.8));
           		        
           		                                      }
          		    
          		    editor.commit();
          		
          		    
          		    save_shared_vars();
          		    
          		  }
          		 
          		  
         		  // Same high alert as the max-only branch, tagged 1 so setup_notice() words it as
         		  // a high alert.
         		  if (((actual_temp)>=seekbar_save_temp_max_last)) {
         			  
        			  cancelNotification(MainActivity.this, 7899);
                      notice_temp=1;
                      notice_temp_max_min=1;
                      setup_notice();
                      
                      int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
                       
                    	    if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
                   seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);
                       		 	 
                    	    }
                   
                 
                    	    if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
                     seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max-32)/1.8);
                       		 	 
                    	    }

                      
                        
                       updateComplete_new_notice.tickerText=temp_text + " " + dialog_hi + " " + dialog_fr    + ": " + seekbar_save_temp_max_tempfile + c_f;
			   
  	                   
                       
		               
				           notificationManager_notice.notify(7899,updateComplete_new_notice);
				           
				           
		                    editor.putInt("seekbartempmaxlast",(int) (((save_temperature/10) +1)));
		   		        	
		  		        	editor.commit();
		  		        
		  		            save_shared_vars();
		  		        
         		
          		  }
         		 
          		   
          		// Same low alert as the min-only branch, tagged 2 for setup_notice().
          		if (actual_temp<seekbar_save_temp_min_last) {
                    cancelNotification(MainActivity.this, 7899);
      		        notice_temp=1;
      		        notice_temp_max_min=2;
                    setup_notice();
                             
                     int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
                    

      	          if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
      	                	
                   seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min*1.8)+32.0f); 
      	                		
      	                		
      	                                 }
              
    	          if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
    	                	
       seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min-32)/1.8);                                                                                                 
                                                 }

               	         
                   
                             
                   
                   updateComplete_new_notice.tickerText =temp_text + " "  + dialog_lo + " " + dialog_fr + ": " + seekbar_save_temp_min_tempfile + c_f;
                             
                         
                               			           
                         
			                notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
           
              	            editor.putInt("seekbartempminlast",(int) (((save_temperature/10) -1)));
		  		            editor.commit();
		  		            save_shared_vars();
			           
                         
                                    			           
          		            
                                                                                        }
         		 
         		 
		 
                	}
                
                
                 // Both limits are converted to Celsius again here because the values computed
                 // inside the branch above are out of scope.
                 int seekbar_save_max_temp=seekbar_save_temp_max;
				   
                
                     if (temp_manage_when_save_max==1) seekbar_save_max_temp=(int) (float) ((seekbar_save_temp_max-32)/1.8); 
				   
                
                 int seekbar_save_min_temp=seekbar_save_temp_min;
                     
                     if (temp_manage_when_save_min==1) seekbar_save_min_temp=(int) (float) ((seekbar_save_temp_min-32)/1.8);
                   
                  
                  // max below min: alert while the temperature is inside the range
                  if (seekbar_save_max_temp<seekbar_save_min_temp) {
                 
                 // A range alert needs the reading inside the range and more than one degree away
                 // from the reading of the last range alert. With 33 stored, 35 alerts and 34 does
                 // not.
                 double actual_diff=actual_temp-seekbar_save_temp_max_min_last;
                   
                              if (actual_diff<0) actual_diff=-actual_diff;
                               
                                if ((actual_diff>1) && (actual_temp>=seekbar_save_max_temp)
                                	&& (actual_temp<=seekbar_save_min_temp)) {
                             
                             cancelNotification(MainActivity.this, 7899);
      		                 notice_temp=1;
      		                 notice_temp_max_min=3;
                             setup_notice();
                             
                             int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
                             int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
                             
                             

              	            if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
                            	seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);
                            	}
                            
                         
                      	    if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
                            	seekbar_save_temp_max_tempfile=(int) ((float)(seekbar_save_temp_max-32)/1.8);
                            	}
                            
                            
                                     
               	 	    	      
               if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
            	   seekbar_save_temp_min_tempfile=(int) ((float)(seekbar_save_temp_min*1.8)+32.0f);
            	                                        }
                            

                    if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
                         seekbar_save_temp_min_tempfile=(int) ((float)(seekbar_save_temp_min-32)/1.8);
                                                   }                    

                             updateComplete_new_notice.tickerText =temp_text + " "  + dialog_fr +
                            		 ": " + seekbar_save_temp_max_tempfile + c_f  + " - " + seekbar_save_temp_min_tempfile + c_f;
                             
			                notificationManager_notice.notify(7899,updateComplete_new_notice);
			           
           
				            
		  		            // This remembers the reading of this alert for the one-degree check
		  		            // above.
		  		            editor.putInt("seekbartempmaxminlast",(int) (save_temperature/10));
		  		            editor.commit();
		  		            save_shared_vars();
			           
                          
								
                            
                         }
                       
                        }
                        
          		                }
		 
          		                                                    }
		        
	}
	
	/**
	 * Builds the notification from notice_battery and notice_temp, then vibrates and plays sound
	 * for whichever is set. Callers set those flags before calling and assign tickerText
	 * afterwards.
	 */
	void setup_notice() {
		
		 String temp_msg = null;
		 int temp = 0; 
		 int temp2=0;
		
		 int Icon_notice=0;
		 
		 if (threeOlderVer()) Icon_notice=R.drawable.icon_notice_red;
		 if (!threeOlderVer())  Icon_notice=R.drawable.icon_notice;
		 
		 
         
		 // A temp_manage of 0 shows ℃ and 1 shows ℉; any other value leaves c_f as it was.
		 if (temp_manage==0) c_f="\u2103";
         if (temp_manage==1) c_f="\u2109";
         
		 
         int seekbar_save_temp_max_tempfile=seekbar_save_temp_max;
         int seekbar_save_temp_min_tempfile=seekbar_save_temp_min;
         

   	          if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
   	                	
                seekbar_save_temp_max_tempfile =(int) ((float)(seekbar_save_temp_max*1.8)+32.0f);  
   	                		
   	                                }
           

   	      if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
   	                	
    seekbar_save_temp_max_tempfile =(int) ((float)(seekbar_save_temp_max-32)/1.8);                                                                                                 
                                               }
  
            	         
                
         
  	      if ((temp_manage_when_save_min==0) && (temp_manage==1)) {
        	seekbar_save_temp_min_tempfile =(int) ((float)(seekbar_save_temp_min*1.8)+32.0f); 
        	                		 
               }
        
	
    
          if ((temp_manage_when_save_min==1) && (temp_manage==0)) {
              seekbar_save_temp_min_tempfile=(int) ((float)(seekbar_save_temp_min-32)/1.8);                                                                                                 

                                               }

	    
          
         String Title = null;
         String Text=null;
         String SubText=null;
		
		 
	     // A limit of 0 means that alert is off, so its flag is cleared even if a caller set it.
	     if (seekbar_save_percent==0) notice_battery=0;
	     
	     if (seekbar_save_temp_max==0 && seekbar_save_temp_min==0) notice_temp=0;
	    	 
	    	if (notice_temp==1 && seekbar_save_temp_max!=0 && seekbar_save_temp_min==0) {
	    		
	    	   temp_msg=dialog_hi + " " + dialog_fr;
	    	  
	    	   temp=seekbar_save_temp_max_tempfile;
	    	      
	    	}

	    	if (notice_temp==1 && seekbar_save_temp_max==0 && seekbar_save_temp_min!=0) {
	    		
	    	    temp_msg=dialog_lo + " " + dialog_fr;
	    	   
	    	    temp=seekbar_save_temp_min_tempfile;
	    	    	
	    	}

	    	if (notice_temp==1) {
	    	
	    	if (seekbar_save_temp_max!=0 &&  seekbar_save_temp_min!=0) {
	    	if (seekbar_save_temp_max>seekbar_save_temp_min) {
	    	
	    	if (notice_temp_max_min==1) {
	    	temp_msg=dialog_hi + " " + dialog_fr;
	    	   
	    	   temp=seekbar_save_temp_max_tempfile;
	    	}
	    	
	    	if (notice_temp_max_min==2) { 
	    	temp_msg=dialog_lo     + " " + dialog_fr;
	    	    
	    	   temp=seekbar_save_temp_min_tempfile;
	    	}
	    	
	    	}
	    	
	    	}
	    	
	    	// Range case: temp holds the minimum and temp2 the maximum, shown below as "max -
	    	// min".
	    	if (notice_temp_max_min==3) {
	    	
	    		
    	    
	    	temp_msg=temp_text + " " + dialog_fr;
	        
	    	temp=seekbar_save_temp_min_tempfile;
	    	temp2=seekbar_save_temp_max_tempfile;
	    	
	    	}	    	
	    	
	    	}
	    
	     if (notice_temp==1) Text=temp_msg     + ": " + temp  + c_f;

	     if (notice_temp==1) {
	                      
	    	 if (notice_temp_max_min==3) {
		     
		     Text=temp_msg     + ": " + temp2  + c_f + " - " + temp  + c_f;
		     
	    	 }
	    	 
	     }
	    	
	     if (notice_battery==1 && notice_temp==0) {
	    	 
	    	Title=dialog_n + ": " + dialog_bat;
	   	    
	    	Text=dialog_per + " " + dialog_l  + ": " + save_level+"%";
	   	    
	     }
	     
	     if (notice_battery==0 && notice_temp==1) {
		    	
			 Title=dialog_n + ": "  + temp_text;
		   	   
		   	    
		     }
	    	
	     // With both alerts, the temperature line built above moves to the sub text and the
	     // battery line becomes the main text.
	     if (notice_battery==1 && notice_temp==1) {
		
		 Title=dialog_n + ": " + dialog_bat + " & " + temp_text;
	   	  
		 // temperature line goes to the sub text, battery line to the main text
		 SubText=Text;
		 
		 Text=dialog_bat     + " " + dialog_per + " " + dialog_l  + ": " + save_level+"%" + "," ;
		 
		 
	    }
        
		  // This is cleared so the next call does not reuse this message choice.
		  notice_temp_max_min=0; 
      
          
          context_notice = getApplicationContext();
	
          notificationManager_notice = (NotificationManager) context_notice.getSystemService(Context.NOTIFICATION_SERVICE);

          
          final Intent notificationIntent_notice = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |              
        		  Intent.FLAG_ACTIVITY_SINGLE_TOP);

        		  // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for request code 1.
        		  // With CLEAR_TOP and SINGLE_TOP, a tap brings back an existing MainActivity
        		  // instead of stacking a new one.
        		  contentIntent_notice=PendingIntent.getActivity(context_notice, 1, notificationIntent_notice,PendingIntent.FLAG_CANCEL_CURRENT);
        		
        		 NotificationCompat.Builder mBuilder_notice =
        		        new NotificationCompat.Builder(MainActivity.this)
        		        .setAutoCancel(true)
        		        .setSmallIcon(Icon_notice)
        		        .setContentTitle(Title)
        		        .setContentText(Text);
        		      
        		      // Null becomes "" so setSubText runs only when both alerts are present.
        		      if (SubText==null) SubText="";
        		      if (SubText!="") mBuilder_notice.setSubText(SubText);
        		
        				 mBuilder_notice.setContentIntent(contentIntent_notice);
        		
        		 updateComplete_new_notice = mBuilder_notice.build();
        		 
		    
		    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		    
		    if (notice_battery==1) {
		    	
		    if (percent_save_vibrate==1) v.vibrate(500);
			
			if (percent_save_sound==1)  sound(R.raw.notice2);
		
                                   }
		
		 
		// With both flags set, vibrate runs twice and sound() is called twice. The second sound is
		// dropped by the one-second guard.
		if (notice_temp==1) {
			
		if (temp_save_vibrate==1) v.vibrate(500);
		
		if (temp_save_sound==1) sound(R.raw.notice2);
		
		 }
		
		
	}
	
	/**
	 * sound acts as the master switch. onlyonce_sound stays 1 for one second after playback
	 * starts, so calls in that window play nothing.
	 */
	void sound(int sound_) {
		
		if (sound==1) {
		   
        // play at most once until onlyonce_sound() resets the flag
        if (onlyonce_sound==0) { 
		
        MediaPlayer mPlayer = MediaPlayer.create(MainActivity.this, sound_);
	    mPlayer.setVolume(0.5f, 0.5f);
	    mPlayer.start();
	    onlyonce_sound=1;
        onlyonce_sound(); 
        
        }
		
		}
		
	}  
	
	void onlyonce_sound() {
	 
	 // This cancels any pending reset, so the one-second window starts again from this call.
	 handler_sound.removeCallbacksAndMessages(null);
	 	  
	 // The reset runs on the looper of the thread that created handler_sound.
	 handler_sound.postDelayed(new Runnable() {

	    @Override
	    public void run() {
	      {
	    	  onlyonce_sound=0;
	      }
	    }
	  }, 1000);
	 
	 
	}

	void temp_celcius_or_fahr() {
		
		
		if (temp_manage==0) {
			
            
            // Integer division happens first, so 345 gives 34.0.
            temp_celsius_fahr=(save_temperature/10);
			
			
             }
		
		
		if (temp_manage==1) {
			
			// save_temperature/10 is integer division before *1.8, so 345 gives 34*1.8+32 = 93.2,
			// not 94.1.
			temp_celsius_fahr=(save_temperature/10*1.8)+32;
			
			
		}
		
		
		
		
	};
	 
	 /**
	  * This converts seekbar_save_temp_max_last in place into the display unit when the maximum
	  * was saved in the other unit. Each call converts again, so it should run once per loaded
	  * value.
	  */
	 void temp_celsius_fahr_convertor() {
		 
         
		 if ((temp_manage_when_save_max==0) && (temp_manage==1)) {
	                					
			 // 40 becomes 104, and 37 becomes 98.
			 seekbar_save_temp_max_last=(int) (float)(seekbar_save_temp_max_last*1.8+32);
	              
                 }
                 
                             
                if ((temp_manage_when_save_max==1) && (temp_manage==0)) {
                	
                seekbar_save_temp_max_last=(int) (float) ((seekbar_save_temp_max_last-32)/1.8);
	                		 
                }
                                         
		
	 };
	 
	void button_alert_clickable() {
			
			// The icon shows whether the battery alert is on; a percentage of 0 means off.
			if (seekbar_save_percent==0) button_actions(button_alert,R.drawable.icon_alert_off,R.drawable.icon_alert_pressed,"alert");
			if (seekbar_save_percent!=0) button_actions(button_alert,R.drawable.icon_alert_on,R.drawable.icon_alert_pressed,"alert");
		}
		
}
