/*
 * Holds a four-number drawing and its date as plain String fields. Each getter returns exactly
 * what its setter last stored.
 */
package com.tortatia.lotteryresultsv3.Models;

/**
 * Un tirage de Pick_4 : ses numeros et sa date, tels que les renvoie l'API.
 */
public class Pick_4 {

    /**
     * All values are text, with no parsing or range check, and each stays null until set.
     */
    private String n1, n2, n3, n4, tirage_du;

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

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
