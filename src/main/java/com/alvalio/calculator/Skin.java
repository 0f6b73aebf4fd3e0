/*
 * Holds one colour scheme as eleven ARGB ints for the calculator background, the display, the
 * normal and highlighted operator buttons, the number buttons and the equals button. Main reads
 * these fields directly.
 */
package com.alvalio.calculator;

public class Skin {
  int calculator_background;
  int display_background;
  int display_color;
  int operation_background;
  int active_background;
  int active_color;
  int operation_color;
  int number_background;
  int number_color;
  int equal_background;
  int equal_color;

  /**
   * Parameter order differs from field order: operation_color comes right after
   * operation_background, before the active pair.
   */
  public Skin(int calculator_background,
      int display_background,
      int display_color,
      int operation_background,
      int operation_color,
      int active_background,
      int active_color,
      int number_background,
      int number_color,
      int equal_background,
      int equal_color) {
    this.calculator_background = calculator_background;
    this.display_background = display_background;
    this.display_color = display_color;
    this.operation_background = operation_background;
    this.active_background = active_background;
    this.active_color = active_color;
    this.operation_color = operation_color;
    this.number_background = number_background;
    this.number_color = number_color;
    this.equal_background = equal_background;
    this.equal_color = equal_color;
  }
}
