create table if not exists t_order (
  _id integer primary key autoincrement,
  car_id integer,
  dealer_id integer,
  location_id integer,
  mobile text,
  page_url text,
  result text,
  serial_id integer,
  submit_point integer,
  user_name text,
  create_time integer
);