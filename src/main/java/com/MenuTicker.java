/*
 * Timer task that makes the menu canvas repaint once on every scheduled tick.
 */
package com;

import java.util.TimerTask;

final class MenuTicker extends TimerTask {
	private MenuCanvas menu; 
        
        MenuTicker(MenuCanvas menu) { 
                this.menu = menu; 
        } 
         
        public final void run() { 
                menu.repaintNow(); 
        }
}
