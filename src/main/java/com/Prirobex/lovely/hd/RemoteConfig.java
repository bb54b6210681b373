/*
 * Holds one set of settings: six String fields and five long fields, each with a getter and
 * setter. The monty activity fills an instance from string resources as defaults and copies every
 * field into SharedPreferences. Firebase Realtime Database reads a snapshot into this class
 * through getValue(RemoteConfig.class), and setValue publishes an instance when the node is empty.
 * Both calls rely on the implicit no-argument constructor and on property names that match the
 * stored keys.
 */
package com.Prirobex.lovely.hd;

public class RemoteConfig {

     public String with;
     public String explode;
     /**
      * Compared in monty with a roll from 1 to 100, so it acts as a percentage threshold for
      * keeping the value stored under "hemendu".
      */
     public long finale;
     /**
      * Stored under "hemendu", it caps how many times recordView may start an ad per launch,
      * counted in "checks".
      */
     public long reviewing;
     /**
      * Stored under "clearance", it is the number of thumbnail getView calls between recordView
      * attempts.
      */
     public long saratoga;
     public long vibrant;
     public long downs;
     public String tickboxes;
     public String jyotirmoy;
     /**
      * Stored under "macs" as a comma-separated list, of which recordView parses only the first
      * entry as a wait.
      */
     public String sandy;
     public String hawthorne;

    public String getWith() {
        return with;
    }

    public void setWith(String with) {
        this.with = with;
    }

    public String getExplode() {
        return explode;
    }

    public void setExplode(String explode) {
        this.explode = explode;
    }

    public long getFinale() {
        return finale;
    }

    public void setFinale(long finale) {
        this.finale = finale;
    }

    public long getReviewing() {
        return reviewing;
    }

    public void setReviewing(long reviewing) {
        this.reviewing = reviewing;
    }

    public long getSaratoga() {
        return saratoga;
    }

    public void setSaratoga(long saratoga) {
        this.saratoga = saratoga;
    }

    public long getVibrant() {
        return vibrant;
    }

    public void setVibrant(long vibrant) {
        this.vibrant = vibrant;
    }

    public long getDowns() {
        return downs;
    }

    public void setDowns(long downs) {
        this.downs = downs;
    }

    public String getTickboxes() {
        return tickboxes;
    }

    public void setTickboxes(String tickboxes) {
        this.tickboxes = tickboxes;
    }

    public String getJyotirmoy() {
        return jyotirmoy;
    }

    public void setJyotirmoy(String jyotirmoy) {
        this.jyotirmoy = jyotirmoy;
    }

    public String getSandy() {
        return sandy;
    }

    public void setSandy(String sandy) {
        this.sandy = sandy;
    }

    public String getHawthorne() {
        return hawthorne;
    }

    public void setHawthorne(String hawthorne) {
        this.hawthorne = hawthorne;
    }
}
