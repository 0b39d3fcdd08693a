/*
 * Holds a two-number drawing and its date as plain String fields, stored and returned unchanged.
 */
package com.tortatia.lotteryresultsv3.Models;

/**
 * Un tirage de Pick_2 : ses numeros et sa date, tels que les renvoie l'API.
 */
public class Pick_2 {

    /**
     * Kept as text with no checks; each field is null until its setter runs.
     */
    private String n1, n2, tirage_du;

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
